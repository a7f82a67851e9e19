/*
 * Binds the SymnbolKLineModel fields to columns of the Realm table class_SymnbolKLineModel, so
 * getters and setters on a managed instance read and write the current row instead of Java fields.
 * validateTable checks an existing table against the model and builds the
 * SymnbolKLineModelColumnInfo whose column indices the constructor receives. initTable creates the
 * same eleven columns when the table is absent. Static helpers fill a new managed row from a
 * JSONObject, a JsonReader or another instance, and createDetachedCopy goes the other way,
 * building a plain instance. Every accessor first calls realm.checkIfValid, and equals and
 * hashCode compare the row's location, not its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvator.followme.model.trader.SymnbolKLineModel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SymnbolKLineModelRealmProxy extends SymnbolKLineModel implements RealmObjectProxy {

    /**
     * Holds the column index of each of the eleven fields, resolved once by name from the table,
     * so accessors can address columns by number. The same values are also registered by field
     * name through setIndicesMap.
     */
    static final class SymnbolKLineModelColumnInfo extends ColumnInfo {

        public final long IdIndex;
        public final long BrokerIdIndex;
        public final long SymbolIndex;
        public final long SymbolIdIndex;
        public final long TimeRangIndex;
        public final long OpeningQuotationIndex;
        public final long ClosingQuotationIndex;
        public final long HighestIndex;
        public final long MinimumIndex;
        public final long VolumeIndex;
        public final long DateStrIndex;

        /**
         * Resolves each field's index in declaration order through getValidColumnIndex, passing
         * the path and the class name with the table. Each index is stored both in its final field
         * and in indicesMap under the field name.
         */
        SymnbolKLineModelColumnInfo(String path, Table table) {
            // The initial capacity of 11 matches the number of entries put below.
            Map<String, Long> indicesMap = new HashMap<>(11);
            this.IdIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "Id");
            indicesMap.put("Id", this.IdIndex);
            this.BrokerIdIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "BrokerId");
            indicesMap.put("BrokerId", this.BrokerIdIndex);
            this.SymbolIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "Symbol");
            indicesMap.put("Symbol", this.SymbolIndex);
            this.SymbolIdIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "SymbolId");
            indicesMap.put("SymbolId", this.SymbolIdIndex);
            this.TimeRangIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "TimeRang");
            indicesMap.put("TimeRang", this.TimeRangIndex);
            this.OpeningQuotationIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "OpeningQuotation");
            indicesMap.put("OpeningQuotation", this.OpeningQuotationIndex);
            this.ClosingQuotationIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "ClosingQuotation");
            indicesMap.put("ClosingQuotation", this.ClosingQuotationIndex);
            this.HighestIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "Highest");
            indicesMap.put("Highest", this.HighestIndex);
            this.MinimumIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "Minimum");
            indicesMap.put("Minimum", this.MinimumIndex);
            this.VolumeIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "Volume");
            indicesMap.put("Volume", this.VolumeIndex);
            this.DateStrIndex = getValidColumnIndex(path, table, "SymnbolKLineModel", "DateStr");
            indicesMap.put("DateStr", this.DateStrIndex);

            // The map is handed over only after all eleven entries are in place.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this instance and set once in the constructor, so the indices
     * stay those resolved when the table was validated.
     */
    private final SymnbolKLineModelColumnInfo columnInfo;

    /**
     * Lists the persisted field names in the same order in which initTable adds the columns. It is
     * wrapped unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("Id");
        fieldNames.add("BrokerId");
        fieldNames.add("Symbol");
        fieldNames.add("SymbolId");
        fieldNames.add("TimeRang");
        fieldNames.add("OpeningQuotation");
        fieldNames.add("ClosingQuotation");
        fieldNames.add("Highest");
        fieldNames.add("Minimum");
        fieldNames.add("Volume");
        fieldNames.add("DateStr");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the generic ColumnInfo to the concrete type. Column info built for another model fails
     * here with a ClassCastException rather than at the first field access.
     */
    SymnbolKLineModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SymnbolKLineModelColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.IdIndex);
    }

    /**
     * Id is a nullable string column. A null argument is written with setNull and returns early,
     * and any other value goes through setString.
     */
    public void setId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.IdIndex);
            return;
        }
        row.setString(columnInfo.IdIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int getBrokerId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.BrokerIdIndex);
    }

    /**
     * Widening int to long is lossless, so any int round-trips through getBrokerId unchanged,
     * including negative values.
     */
    public void setBrokerId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.BrokerIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSymbol() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.SymbolIndex);
    }

    /**
     * A null Symbol clears the column with setNull; initTable created this column as nullable, so
     * that call is allowed.
     */
    public void setSymbol(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.SymbolIndex);
            return;
        }
        row.setString(columnInfo.SymbolIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getSymbolId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.SymbolIdIndex);
    }

    public void setSymbolId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.SymbolIdIndex);
            return;
        }
        row.setString(columnInfo.SymbolIdIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getTimeRang() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.TimeRangIndex);
    }

    public void setTimeRang(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.TimeRangIndex);
            return;
        }
        row.setString(columnInfo.TimeRangIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public double getOpeningQuotation() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.OpeningQuotationIndex);
    }

    /**
     * The value is stored as given, so NaN or an infinity is written like any other double.
     */
    public void setOpeningQuotation(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.OpeningQuotationIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public double getClosingQuotation() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.ClosingQuotationIndex);
    }

    public void setClosingQuotation(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.ClosingQuotationIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public double getHighest() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.HighestIndex);
    }

    public void setHighest(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.HighestIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public double getMinimum() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.MinimumIndex);
    }

    public void setMinimum(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.MinimumIndex, (double) value);
    }

    @SuppressWarnings("cast")
    public String getVolume() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.VolumeIndex);
    }

    public void setVolume(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.VolumeIndex);
            return;
        }
        row.setString(columnInfo.VolumeIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getDateStr() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.DateStrIndex);
    }

    public void setDateStr(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.DateStrIndex);
            return;
        }
        row.setString(columnInfo.DateStrIndex, (String) value);
    }

    /**
     * initTable and validateTable use the same literal table name with the class_ prefix, so all
     * three must change together.
     */
    public static String getTableName() {
        return "class_SymnbolKLineModel";
    }

    /**
     * Returns the shared unmodifiable list itself, not a new list on each call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed row first, then copies each key that json has into it. Keys
     * absent from json leave that column of the new row untouched.
     */
    public static SymnbolKLineModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SymnbolKLineModel obj = realm.createObject(SymnbolKLineModel.class);
        // has() separates an absent key, which is skipped, from an explicit JSON null, which
        // clears the nullable column.
        if (json.has("Id")) {
            if (json.isNull("Id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("Id"));
            }
        }
        // BrokerId is a primitive column, so an explicit null throws IllegalArgumentException; the
        // row created above is not removed here. getInt throws JSONException when the value cannot
        // be read as an int.
        if (json.has("BrokerId")) {
            if (json.isNull("BrokerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field BrokerId to null.");
            } else {
                obj.setBrokerId((int) json.getInt("BrokerId"));
            }
        }
        if (json.has("Symbol")) {
            if (json.isNull("Symbol")) {
                obj.setSymbol(null);
            } else {
                obj.setSymbol((String) json.getString("Symbol"));
            }
        }
        if (json.has("SymbolId")) {
            if (json.isNull("SymbolId")) {
                obj.setSymbolId(null);
            } else {
                obj.setSymbolId((String) json.getString("SymbolId"));
            }
        }
        if (json.has("TimeRang")) {
            if (json.isNull("TimeRang")) {
                obj.setTimeRang(null);
            } else {
                obj.setTimeRang((String) json.getString("TimeRang"));
            }
        }
        // The four double fields follow the BrokerId rule: null is rejected, otherwise getDouble
        // converts the value.
        if (json.has("OpeningQuotation")) {
            if (json.isNull("OpeningQuotation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field OpeningQuotation to null.");
            } else {
                obj.setOpeningQuotation((double) json.getDouble("OpeningQuotation"));
            }
        }
        if (json.has("ClosingQuotation")) {
            if (json.isNull("ClosingQuotation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ClosingQuotation to null.");
            } else {
                obj.setClosingQuotation((double) json.getDouble("ClosingQuotation"));
            }
        }
        if (json.has("Highest")) {
            if (json.isNull("Highest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Highest to null.");
            } else {
                obj.setHighest((double) json.getDouble("Highest"));
            }
        }
        if (json.has("Minimum")) {
            if (json.isNull("Minimum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field Minimum to null.");
            } else {
                obj.setMinimum((double) json.getDouble("Minimum"));
            }
        }
        // Volume is read with getString, like the other nullable text columns.
        if (json.has("Volume")) {
            if (json.isNull("Volume")) {
                obj.setVolume(null);
            } else {
                obj.setVolume((String) json.getString("Volume"));
            }
        }
        if (json.has("DateStr")) {
            if (json.isNull("DateStr")) {
                obj.setDateStr(null);
            } else {
                obj.setDateStr((String) json.getString("DateStr"));
            }
        }
        // Returns the managed object from createObject, not a standalone instance.
        return obj;
    }

    /**
     * Consumes exactly one JSON object from reader, from beginObject to endObject, and applies
     * each recognised name as soon as it is read. The row is created before parsing, so a failure
     * partway leaves it partly filled.
     */
    public static SymnbolKLineModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SymnbolKLineModel obj = realm.createObject(SymnbolKLineModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                // peek checks for a JSON null without consuming it; skipValue then consumes the
                // null, so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("BrokerId")) {
                // The null token is consumed before the exception is thrown; parsing then stops
                // without reaching endObject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field BrokerId to null.");
                } else {
                    // nextInt throws if the value cannot be read as an int, for example 2.5 or a
                    // non-numeric string.
                    obj.setBrokerId((int) reader.nextInt());
                }
            } else if (name.equals("Symbol")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSymbol(null);
                } else {
                    obj.setSymbol((String) reader.nextString());
                }
            } else if (name.equals("SymbolId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSymbolId(null);
                } else {
                    obj.setSymbolId((String) reader.nextString());
                }
            } else if (name.equals("TimeRang")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTimeRang(null);
                } else {
                    obj.setTimeRang((String) reader.nextString());
                }
            } else if (name.equals("OpeningQuotation")) {
                // The double fields reject null the same way as BrokerId; nextDouble converts
                // numeric values.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field OpeningQuotation to null.");
                } else {
                    obj.setOpeningQuotation((double) reader.nextDouble());
                }
            } else if (name.equals("ClosingQuotation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ClosingQuotation to null.");
                } else {
                    obj.setClosingQuotation((double) reader.nextDouble());
                }
            } else if (name.equals("Highest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Highest to null.");
                } else {
                    obj.setHighest((double) reader.nextDouble());
                }
            } else if (name.equals("Minimum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field Minimum to null.");
                } else {
                    obj.setMinimum((double) reader.nextDouble());
                }
            } else if (name.equals("Volume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVolume(null);
                } else {
                    obj.setVolume((String) reader.nextString());
                }
            } else if (name.equals("DateStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDateStr(null);
                } else {
                    obj.setDateStr((String) reader.nextString());
                }
            } else {
                // Names that do not belong to the model are skipped together with their whole
                // value, including nested objects or arrays, so extra keys are ignored. A
                // recognised name that appears twice is applied twice, and the later value wins.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a realm with the same file path, so a
     * managed object is not duplicated into its own realm. An object whose realm is null always
     * goes to copy.
     */
    public static SymnbolKLineModel copyOrUpdate(Realm realm, SymnbolKLineModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh managed row and copies all eleven values through the getters of newObject.
     * This works whether newObject is standalone or managed by another realm.
     */
    public static SymnbolKLineModel copy(Realm realm, SymnbolKLineModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        SymnbolKLineModel realmObject = realm.createObject(SymnbolKLineModel.class);
        // The source is recorded in cache before the fields are set, mapping it to its new managed
        // copy for the caller that passed the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setBrokerId(newObject.getBrokerId());
        realmObject.setSymbol(newObject.getSymbol());
        realmObject.setSymbolId(newObject.getSymbolId());
        realmObject.setTimeRang(newObject.getTimeRang());
        realmObject.setOpeningQuotation(newObject.getOpeningQuotation());
        realmObject.setClosingQuotation(newObject.getClosingQuotation());
        realmObject.setHighest(newObject.getHighest());
        realmObject.setMinimum(newObject.getMinimum());
        realmObject.setVolume(newObject.getVolume());
        realmObject.setDateStr(newObject.getDateStr());
        return realmObject;
    }

    /**
     * Builds a plain SymnbolKLineModel whose fields no longer read from the row. Returns null for
     * a null input or when currentDepth exceeds maxDepth, for example currentDepth 2 with maxDepth
     * 1. cache maps each managed object to its copy and the smallest depth at which it was
     * reached.
     */
    public static SymnbolKLineModel createDetachedCopy(SymnbolKLineModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        SymnbolKLineModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth: with minDepth 1 and currentDepth
                // 2, the cached copy is returned without rereading the fields.
                return (SymnbolKLineModel)cachedObject.object;
            } else {
                // Reached now at a shallower depth than before: with minDepth 3 and currentDepth
                // 1, the same instance is reused, its minDepth is lowered to 1, and its fields are
                // rewritten below.
                standaloneObject = (SymnbolKLineModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit the new copy is cached, keyed by the managed object, before its
            // fields are filled.
            standaloneObject = new SymnbolKLineModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Deep copy of all fields.
        standaloneObject.setId(realmObject.getId());
        // Every getter on realmObject runs checkIfValid, so copying from an invalid object fails
        // here.
        standaloneObject.setBrokerId(realmObject.getBrokerId());
        standaloneObject.setSymbol(realmObject.getSymbol());
        standaloneObject.setSymbolId(realmObject.getSymbolId());
        standaloneObject.setTimeRang(realmObject.getTimeRang());
        standaloneObject.setOpeningQuotation(realmObject.getOpeningQuotation());
        standaloneObject.setClosingQuotation(realmObject.getClosingQuotation());
        standaloneObject.setHighest(realmObject.getHighest());
        standaloneObject.setMinimum(realmObject.getMinimum());
        standaloneObject.setVolume(realmObject.getVolume());
        standaloneObject.setDateStr(realmObject.getDateStr());
        return standaloneObject;
    }

    /**
     * Creates the table with eleven columns when it is missing. The order matches FIELD_NAMES, and
     * the third addColumn argument makes String columns nullable and int and double columns not
     * nullable, which validateTable later requires. An existing table is returned as it is,
     * without any check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SymnbolKLineModel")) {
            Table table = transaction.getTable("class_SymnbolKLineModel");
            table.addColumn(RealmFieldType.STRING, "Id", true);
            table.addColumn(RealmFieldType.INTEGER, "BrokerId", false);
            table.addColumn(RealmFieldType.STRING, "Symbol", true);
            table.addColumn(RealmFieldType.STRING, "SymbolId", true);
            table.addColumn(RealmFieldType.STRING, "TimeRang", true);
            table.addColumn(RealmFieldType.DOUBLE, "OpeningQuotation", false);
            table.addColumn(RealmFieldType.DOUBLE, "ClosingQuotation", false);
            table.addColumn(RealmFieldType.DOUBLE, "Highest", false);
            table.addColumn(RealmFieldType.DOUBLE, "Minimum", false);
            table.addColumn(RealmFieldType.STRING, "Volume", true);
            table.addColumn(RealmFieldType.STRING, "DateStr", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SymnbolKLineModel");
    }

    /**
     * Checks an existing table against the model and returns the column indices for the proxy
     * constructor. Each mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static SymnbolKLineModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SymnbolKLineModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SymnbolKLineModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SymnbolKLineModel");
        // Requires exactly eleven columns, so an extra column fails here even when all expected
        // ones exist.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name to type for columns 0 to 10. The loop bound equals the count verified
        // above, so every index exists.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, so the nullability checks below
        // can look up columns by index.
        final SymnbolKLineModelColumnInfo columnInfo = new SymnbolKLineModelColumnInfo(transaction.getPath(), table);

        // Each field is checked in turn for presence, then type, then nullability; String fields
        // must be nullable.
        if (!columnTypes.containsKey("Id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.IdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Id' is required. Either set @Required to field 'Id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("BrokerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'BrokerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("BrokerId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'BrokerId' in existing Realm file.");
        }
        // Primitive fields get the opposite rule: a nullable INTEGER or DOUBLE column is rejected.
        if (table.isColumnNullable(columnInfo.BrokerIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'BrokerId' does support null values in the existing Realm file. Use corresponding boxed type for field 'BrokerId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("Symbol")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Symbol' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Symbol") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Symbol' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SymbolIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Symbol' is required. Either set @Required to field 'Symbol' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("SymbolId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'SymbolId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SymbolId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'SymbolId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.SymbolIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'SymbolId' is required. Either set @Required to field 'SymbolId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("TimeRang")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'TimeRang' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("TimeRang") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'TimeRang' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.TimeRangIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'TimeRang' is required. Either set @Required to field 'TimeRang' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("OpeningQuotation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'OpeningQuotation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("OpeningQuotation") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'OpeningQuotation' in existing Realm file.");
        }
        // Same rule for each of the four double fields: the column type must be DOUBLE and it must
        // not allow nulls.
        if (table.isColumnNullable(columnInfo.OpeningQuotationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'OpeningQuotation' does support null values in the existing Realm file. Use corresponding boxed type for field 'OpeningQuotation' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ClosingQuotation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ClosingQuotation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ClosingQuotation") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'ClosingQuotation' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ClosingQuotationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ClosingQuotation' does support null values in the existing Realm file. Use corresponding boxed type for field 'ClosingQuotation' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("Highest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Highest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Highest") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'Highest' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.HighestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Highest' does support null values in the existing Realm file. Use corresponding boxed type for field 'Highest' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("Minimum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Minimum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Minimum") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'Minimum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.MinimumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Minimum' does support null values in the existing Realm file. Use corresponding boxed type for field 'Minimum' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("Volume")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'Volume' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Volume") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'Volume' in existing Realm file.");
        }
        // Volume, like every string column here, must allow nulls.
        if (!table.isColumnNullable(columnInfo.VolumeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'Volume' is required. Either set @Required to field 'Volume' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("DateStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'DateStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DateStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'DateStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.DateStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'DateStr' is required. Either set @Required to field 'DateStr' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reaching this point means all eleven fields matched in name, type and nullability.
        return columnInfo;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields fixed text instead of reading columns, because every getter
        // begins with realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as SymnbolKLineModel = [{Id:a},{BrokerId:3},...,{DateStr:null}]. Null
        // strings print as null, and numbers go through StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("SymnbolKLineModel = [");
        stringBuilder.append("{Id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BrokerId:");
        stringBuilder.append(getBrokerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Symbol:");
        stringBuilder.append(getSymbol() != null ? getSymbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SymbolId:");
        stringBuilder.append(getSymbolId() != null ? getSymbolId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TimeRang:");
        stringBuilder.append(getTimeRang() != null ? getTimeRang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OpeningQuotation:");
        stringBuilder.append(getOpeningQuotation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClosingQuotation:");
        stringBuilder.append(getClosingQuotation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Highest:");
        stringBuilder.append(getHighest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Minimum:");
        stringBuilder.append(getMinimum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Volume:");
        stringBuilder.append(getVolume() != null ? getVolume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateStr:");
        stringBuilder.append(getDateStr() != null ? getDateStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's location, meaning the realm file path, the table name and the row
        // index, not its field values, so it agrees with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its two halves, so row index 5 contributes
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they have the same class and point at the same row: same
        // realm path, same table name and same row index. Separate proxy instances for one row
        // compare equal, while two rows with identical values do not.
        if (this == o) return true;
        // Comparing getClass means a standalone SymnbolKLineModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SymnbolKLineModelRealmProxy aSymnbolKLineModel = (SymnbolKLineModelRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aSymnbolKLineModel.realm.getPath();
        // Two null paths count as equal; a null path and a non-null one do not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSymnbolKLineModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have already matched.
        if (row.getIndex() != aSymnbolKLineModel.row.getIndex()) return false;

        return true;
    }

}
