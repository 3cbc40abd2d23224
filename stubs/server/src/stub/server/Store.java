/*
 * In-memory data store of the backend stand-in (see StubServer): named tables of JSON objects,
 * each keyed by its numeric id field, seeded from one data file. Not a copy of any real backend.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    /** Table name in the seed file → the id field of its rows. */
    static final Map<String, String> ID_FIELDS = new LinkedHashMap<>();

    static {
        String[] pairs = {
                "groups", "groupId", "accounts", "accountId", "users", "userId", "drivers", "driverId",
                "idcards", "idcardId", "cars", "carId", "carBinds", "carBindId", "bankCards", "bindId",
                "banks", "bankId", "areas", "adcode", "addresses", "addressId", "orders", "orderId",
                "shippings", "shippingId", "exceptions", "exceptionId", "carSources", "sourcecId",
                "groupAppraisals", "appraisalId", "driverAppraisals", "appraisalId", "codeTables", "codeTableId",
                "goodsTypes", "goodsTypeCode", "businessTypes", "businessTypeCode",
                "settlementUnits", "settlementUnitId", "captains", "captainId", "businessUsers", "businessUserId",
                "businessRules", "ruleId", "appVersions", "versionId", "quotes", "ftsId", "tracks", "trackId",
                "banners", "bannerId"};
        for (int i = 0; i < pairs.length; i += 2) {
            ID_FIELDS.put(pairs[i], pairs[i + 1]);
        }
    }

    static final class Table {
        final String idField;
        final LinkedHashMap<Long, JsonObject> rows = new LinkedHashMap<>();
        long nextId = 1;

        Table(String idField) {
            this.idField = idField;
        }

        JsonObject get(Long id) {
            return id == null ? null : rows.get(id);
        }

        /** Adds a row, giving it the next free id unless it already has one. */
        JsonObject add(JsonObject row) {
            long id = Api.lng(row, idField, 0);
            if (id <= 0) {
                id = nextId;
            }
            row.addProperty(idField, id);
            rows.put(id, row);
            nextId = Math.max(nextId, id + 1);
            return row;
        }

        JsonObject remove(Long id) {
            return id == null ? null : rows.remove(id);
        }

        List<JsonObject> find(Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows.values()) {
                if (test.test(row)) {
                    out.add(row);
                }
            }
            return out;
        }

        JsonObject first(Predicate<JsonObject> test) {
            for (JsonObject row : rows.values()) {
                if (test.test(row)) {
                    return row;
                }
            }
            return null;
        }
    }

    final Map<String, Table> tables = new HashMap<>();
    /** Everything in the seed file that is not a table (client credentials, lifetimes). */
    final JsonObject settings;
    private final Map<String, Long> counters = new HashMap<>();

    Store(JsonObject seed) {
        for (Map.Entry<String, String> e : ID_FIELDS.entrySet()) {
            Table table = new Table(e.getValue());
            tables.put(e.getKey(), table);
            JsonElement rows = seed.get(e.getKey());
            if (rows instanceof JsonArray) {
                for (JsonElement row : rows.getAsJsonArray()) {
                    table.add(row.getAsJsonObject());
                }
            }
        }
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
    }

    Table t(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("no table " + name);
        }
        return table;
    }

    /** Ids for rows kept inside other rows (plan goods, plan rules, waybill goods). */
    long nextId(String counter) {
        long id = counters.getOrDefault(counter, 1000L) + 1;
        counters.put(counter, id);
        return id;
    }

    String setting(String name, String fallback) {
        JsonElement e = settings.get(name);
        return e instanceof JsonPrimitive ? e.getAsString() : fallback;
    }
}
