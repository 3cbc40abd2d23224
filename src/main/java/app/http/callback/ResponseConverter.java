/*
 * Turns an OkHttp response into T using either a Class or a reflected Type. Plain classes go
 * through parseBody, which returns the raw string, an org.json object or a Gson-parsed instance.
 * Parameterized QueryMsg types get special handling: Void data is read as a SimpleResponse and
 * converted, and other data is read as text and run through AesDecryptor when it has no brace
 * before being parsed. Other types are streamed straight through JsonUtil.
 */
package app.http.callback;

import android.text.TextUtils;

import app.net.crypto.AesDecryptor;

import util.json.JsonUtil;

import com.google.gson.stream.JsonReader;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.https.enpty.SimpleResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.convert.Converter;

public class ResponseConverter<T> implements Converter<T> {
    public Type type;
    public Class<T> clazz;

    /**
     * A converter built from a Class goes straight to parseBody; one built from a Type takes the
     * reflective branches.
     */
    public ResponseConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    public ResponseConverter(Type type) {
        this.type = type;
    }

    /**
     * Returns null when cls or the body is null. String, JSONObject and JSONArray are built from
     * the whole body text; any other class is streamed through JsonUtil, and the response is
     * closed afterwards.
     */
    public final T parseBody(Response response, Class<?> cls) throws IOException, JSONException {
        if (cls == null) {
            return null;
        } else {
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            } else {
                try {
                    // The reader is created before the branch but read only by the last branch;
                    // the string-based branches consume the body through body.string() instead.
                    JsonReader jsonReader = new JsonReader(body.charStream());
                    if (cls == String.class) {
                        return (T) body.string();
                    }
                    if (cls == JSONObject.class) {
                        return (T) new JSONObject(body.string());
                    } else if (cls == JSONArray.class) {
                        return (T) new JSONArray(body.string());
                    } else {
                        T t = (T) JsonUtil.fromJson(jsonReader, cls);
                        response.close();
                        return t;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        }

    }

    @Override
    public T convertResponse(Response response) throws IOException, JSONException {
        if (type == null) {
            // When the Class constructor was used, type stays null and this path returns early.
            if (clazz != null) {
                return parseBody(response, clazz);
            } else {
                Type genType = ResponseConverter.class.getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }

        }
        T t = null;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (parameterizedType != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    JsonReader jsonReader = new JsonReader(body.charStream());
                    Type rawType = parameterizedType.getRawType();
                    Type typeArguments = parameterizedType.getActualTypeArguments()[0];
                    // Only QueryMsg wrappers get the Void and encryption handling; other generic
                    // types fall to the plain streaming branch below.
                    if (rawType == QueryMsg.class) {
                        // QueryMsg<Void> is parsed as a SimpleResponse and then converted to the
                        // expected wrapper.
                        if (typeArguments == Void.class) {//无data(用于请求成功但无data的情况)
                            SimpleResponse simpleResponse = JsonUtil.fromJson(jsonReader, SimpleResponse.class);
                            response.close();
                            t = (T) simpleResponse.toQueryVoLzyResponse();
                        } else {//有data
                            String data = response.body().string();
                            // A non-empty body with no '{' is treated as encrypted text and
                            // decrypted before parsing. A body such as {"code":1} contains a brace
                            // and is parsed as is.
                            if (!TextUtils.isEmpty(data) && !data.contains("{")) {
                                t = JsonUtil.fromJson(AesDecryptor.decrypt(data), parameterizedType);
                                response.close();
                            } else {
                                // Parse failures are swallowed here, leaving t null;
                                // BaseCallback.onSuccess then reports a server error.
                                try {
                                    t = JsonUtil.fromJson(data, parameterizedType);
                                } catch (Exception e) {
                                }

                                response.close();
                            }

                        }
                    } else {
                        t = JsonUtil.fromJson(jsonReader, parameterizedType);
                        response.close();
                    }
                }
            }
        } else if (type instanceof Class) {
            // A plain Class, for example JSONObject.class, reaches parseBody and its special
            // cases.
            t = parseBody(response, (Class<?>) type);
        } else {
            // Other Type kinds, such as generic arrays, are streamed through JsonUtil directly.
            if (type != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    JsonReader jsonReader = new JsonReader(body.charStream());
                    T t1 = JsonUtil.fromJson(jsonReader, type);

                    response.close();
                    return t1;
                }
            }
        }
        return t;
    }
}
