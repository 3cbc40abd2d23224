package app.net.crypto;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.LogUtils;

import g.f.b.c0;
import g.f.b.e0.z.m;
import g.f.b.f_2;
import g.f.b.l;
import g.f.b.o;
import g.f.b.p;
import g.f.b.q;
import g.f.b.v;
import g.f.b.y;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GsonProvider {

    public static f_2 gson = null;

    static {
        l builder = new l();

        builder.a(new g.f.b.f0.a<HashMap<String, Object>>() {
        }.b, new p<HashMap<String, Object>>() {

            @Override
            public HashMap<String, Object> a(q json, Type typeOfT, o context) {
                LogUtils.e("key3= " + json);
                HashMap map = new HashMap();
                Set<Map.Entry<String, q>> set = json.a().d();
                for (Map.Entry<String, q> entity : set) {
                    q value1 = entity.getValue();
                    if (value1 == null) {
                        throw null;
                    } else if (value1 instanceof v) {
                        v value2 = value1.b();
                        if (value2.a instanceof String) {
                            map.put(entity.getKey(), value2.c());
                        } else if (value2.a instanceof Boolean) {
                            map.put(entity.getKey(), value2.d());
                        } else if (value2.a instanceof Number) {
                            if (value2.c().contains(".") && value2.e() != value2.g()) {
                                map.put(entity.getKey(), value2.e());
                            } else if (value2.f() == value2.g()) {
                                map.put(entity.getKey(), value2.f());
                            } else {
                                map.put(entity.getKey(), value2.g());
                            }
                        } else {
                            throw new y("Can't parse value: " + value2);
                        }
                    } else {
                        map.put(entity.getKey(), entity.getValue());
                    }
                    LogUtils.e("key= " + entity.getKey() + "  value= " + entity.getValue());
                }
                return map;
            }
        });

        builder.a(new g.f.b.f0.a<SelfHashMap<String, Object>>() {
        }.b, new p<SelfHashMap<String, Object>>() {

            @Override
            public SelfHashMap<String, Object> a(q json, Type typeOfT, o context) {
                LogUtils.e("key3= " + json);
                HashMap map = new SelfHashMap();
                Set<Map.Entry<String, q>> set = json.a().d();
                for (Map.Entry<String, q> entity : set) {
                    q value1 = entity.getValue();
                    if (value1 == null) {
                        throw null;
                    } else if (value1 instanceof v) {
                        v value2 = value1.b();
                        if (value2.a instanceof String) {
                            map.put(entity.getKey(), value2.c());
                        } else if (value2.a instanceof Boolean) {
                            map.put(entity.getKey(), value2.d());
                        } else if (value2.a instanceof Number) {
                            if (value2.c().contains(".") && value2.e() != value2.g()) {
                                map.put(entity.getKey(), value2.e());
                            } else if (value2.f() == value2.g()) {
                                map.put(entity.getKey(), value2.f());
                            } else {
                                map.put(entity.getKey(), value2.g());
                            }
                        } else {
                            throw new y("Can't parse value: " + value2);
                        }
                    } else {
                        map.put(entity.getKey(), entity.getValue());
                    }
                    LogUtils.e("key= " + entity.getKey() + "  value= " + entity.getValue());
                }
                return (SelfHashMap<String, Object>) map;
            }
        });
        {
            List<c0> factories = new ArrayList<>();
            // Add the factories bound to the builder
            factories.addAll(builder.e);
            // Reverse the factories so that later factories take precedence
            Collections.reverse(factories);
            // Add the factories that are always present
            factories.addAll(builder.f);
            int dateStyle = builder.h;
            int timeStyle = builder.i;
            if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
                g.f.b.a dateTypeAdapter = new g.f.b.a(DateFormat.getDateTimeInstance(
                        dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
                factories.add(m.a(new g.f.b.f0.a(Date.class), dateTypeAdapter));
                factories.add(m.a(new g.f.b.f0.a(Timestamp.class), dateTypeAdapter));
                factories.add(m.a(new g.f.b.f0.a(java.sql.Date.class), dateTypeAdapter));
            }
            GsonProvider.gson = new f_2(builder.a, builder.c_4, builder.d, builder.g_3,
                    builder.j, builder.n, builder.l, builder.m, builder.o_2,
                    builder.k, builder.b, factories);
        }
    }

}
