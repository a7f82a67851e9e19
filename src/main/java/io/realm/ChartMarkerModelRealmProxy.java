/*
 * Maps ChartMarkerModel objects onto rows of a Realm table named class_ChartMarkerModel with
 * fifteen columns. A nested column-info type resolves each field name to a column index once.
 * Every overridden getter and setter then calls realm.e() and reads or writes the inherited row at
 * that index. Static helpers cover the table's life cycle: initTable builds the schema, and
 * validateTable checks an existing file against it and returns the column info the constructor
 * casts its argument to. Other helpers copy an unmanaged object into a Realm, produce unmanaged
 * detached copies, and fill a new managed object from a JSONObject or a streaming JsonReader.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;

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

/**
 * Managed view of ChartMarkerModel: its state lives in the inherited row rather than in superclass
 * fields, so every accessor goes through row using an index from columnInfo. The constructor sets
 * only columnInfo, so row and realm must already be in place before any accessor runs.
 */
public class ChartMarkerModelRealmProxy extends ChartMarkerModel
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, resolved by name against a given table, so
     * accessors use a stored long instead of looking a name up on each call. An instance is only
     * correct for the table it was built from; a table with a different column layout needs a
     * fresh instance.
     */
    static final class ChartMarkerModelColumnInfo extends ColumnInfo {

        /**
         * Column index for graphId; the fourteen index fields below follow the same pattern, one
         * per name in FIELD_NAMES and in the same order.
         */
        public final long graphIdIndex;
        public final long leftXIndex;
        public final long leftYIndex;
        public final long rightXIndex;
        public final long rightYIndex;
        public final long leftLabelIndex;
        public final long rightLabelIndex;
        public final long isEditableIndex;
        public final long lineColorIndex;
        public final long typeIndex;
        public final long textIndex;
        public final long symbolIndex;
        public final long timeRangeIndex;
        public final long userIdIndex;
        public final long brokerIdIndex;

        /**
         * Each field is resolved through b with the file path, the table, the class name and the
         * field name, then recorded in indicesMap under that field name, so the full name-to-index
         * set can be handed to c at the end. The path comes from transaction.getPath() in
         * validateTable.
         */
        ChartMarkerModelColumnInfo(String path, Table table) {
            // Keyed by field name; each of the fifteen names is put exactly once, so no entry
            // overwrites another.
            Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.graphIdIndex = b(path, table, "ChartMarkerModel", "graphId");
            indicesMap.put("graphId", this.graphIdIndex);

            this.leftXIndex = b(path, table, "ChartMarkerModel", "leftX");
            indicesMap.put("leftX", this.leftXIndex);

            this.leftYIndex = b(path, table, "ChartMarkerModel", "leftY");
            indicesMap.put("leftY", this.leftYIndex);

            this.rightXIndex = b(path, table, "ChartMarkerModel", "rightX");
            indicesMap.put("rightX", this.rightXIndex);

            this.rightYIndex = b(path, table, "ChartMarkerModel", "rightY");
            indicesMap.put("rightY", this.rightYIndex);

            this.leftLabelIndex = b(path, table, "ChartMarkerModel", "leftLabel");
            indicesMap.put("leftLabel", this.leftLabelIndex);

            this.rightLabelIndex = b(path, table, "ChartMarkerModel", "rightLabel");
            indicesMap.put("rightLabel", this.rightLabelIndex);

            this.isEditableIndex = b(path, table, "ChartMarkerModel", "isEditable");
            indicesMap.put("isEditable", this.isEditableIndex);

            this.lineColorIndex = b(path, table, "ChartMarkerModel", "lineColor");
            indicesMap.put("lineColor", this.lineColorIndex);

            this.typeIndex = b(path, table, "ChartMarkerModel", "type");
            indicesMap.put("type", this.typeIndex);

            this.textIndex = b(path, table, "ChartMarkerModel", "text");
            indicesMap.put("text", this.textIndex);

            this.symbolIndex = b(path, table, "ChartMarkerModel", "symbol");
            indicesMap.put("symbol", this.symbolIndex);

            this.timeRangeIndex = b(path, table, "ChartMarkerModel", "timeRange");
            indicesMap.put("timeRange", this.timeRangeIndex);

            this.userIdIndex = b(path, table, "ChartMarkerModel", "userId");
            indicesMap.put("userId", this.userIdIndex);

            this.brokerIdIndex = b(path, table, "ChartMarkerModel", "brokerId");
            indicesMap.put("brokerId", this.brokerIdIndex);

            // c receives the map only after all fifteen final index fields have been assigned.
            c(indicesMap);
        }
    }

    /**
     * Set once in the constructor; every getter and setter reads its column index from here.
     */
    private final ChartMarkerModelColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns created in initTable and the indices in the
     * column info. The list is wrapped unmodifiable, so a caller of getFieldNames that tries to
     * change it gets UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("graphId");
        fieldNames.add("leftX");
        fieldNames.add("leftY");
        fieldNames.add("rightX");
        fieldNames.add("rightY");
        fieldNames.add("leftLabel");
        fieldNames.add("rightLabel");
        fieldNames.add("isEditable");
        fieldNames.add("lineColor");
        fieldNames.add("type");
        fieldNames.add("text");
        fieldNames.add("symbol");
        fieldNames.add("timeRange");
        fieldNames.add("userId");
        fieldNames.add("brokerId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo type and casts it down, so column info built for another class
     * fails here with ClassCastException rather than at the first field access.
     */
    ChartMarkerModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ChartMarkerModelColumnInfo) columnInfo;
    }

    /**
     * Getters share one shape: call realm.e(), then read the column at the index cached in
     * columnInfo from the inherited row. Nothing is cached on the Java side, so each call reads
     * the stored value again.
     */
    @Override
    @SuppressWarnings("cast")
    public String getGraphId() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.graphIdIndex);
    }

    /**
     * String setters branch on null: a null value goes to setNull and never reaches setString, and
     * a non-null value is stored as given. The same branch repeats for leftLabel, rightLabel,
     * text, symbol, timeRange, userId and brokerId.
     */
    @Override
    public void setGraphId(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.graphIdIndex);
        } else {
            this.row.setString(columnInfo.graphIdIndex, value);
        }
    }

    /**
     * Float columns are read directly as float; the cast on the result changes nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public float getLeftX() {
        // realm.e() is the first step of every accessor, setters included, so whatever it enforces
        // applies before the row is touched.
        realm.e();
        return (float) row.getFloat(columnInfo.leftXIndex);
    }

    /**
     * Primitive setters have no null case and write the value directly after realm.e().
     */
    @Override
    public void setLeftX(float value) {
        realm.e();
        this.row.setFloat(columnInfo.leftXIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getLeftY() {
        realm.e();
        return (float) row.getFloat(columnInfo.leftYIndex);
    }

    @Override
    public void setLeftY(float value) {
        realm.e();
        this.row.setFloat(columnInfo.leftYIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getRightX() {
        realm.e();
        return (float) row.getFloat(columnInfo.rightXIndex);
    }

    @Override
    public void setRightX(float value) {
        realm.e();
        this.row.setFloat(columnInfo.rightXIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float getRightY() {
        realm.e();
        return (float) row.getFloat(columnInfo.rightYIndex);
    }

    @Override
    public void setRightY(float value) {
        realm.e();
        this.row.setFloat(columnInfo.rightYIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLeftLabel() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.leftLabelIndex);
    }

    @Override
    public void setLeftLabel(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.leftLabelIndex);
        } else {
            this.row.setString(columnInfo.leftLabelIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getRightLabel() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.rightLabelIndex);
    }

    @Override
    public void setRightLabel(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.rightLabelIndex);
        } else {
            this.row.setString(columnInfo.rightLabelIndex, value);
        }
    }

    /**
     * Stored under the column name isEditable, while the accessor pair is isEditable and
     * setEditable; copy, createDetachedCopy and both JSON readers use this pair.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isEditable() {
        realm.e();
        return (boolean) row.getBoolean(columnInfo.isEditableIndex);
    }

    @Override
    public void setEditable(boolean value) {
        realm.e();
        this.row.setBoolean(columnInfo.isEditableIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getLineColor() {
        // The column holds a long and the getter narrows it to int. Values written through
        // setLineColor always fit and round-trip unchanged; a stored long outside int range would
        // keep only its low 32 bits, e.g. 4294967297 reads back as 1.
        realm.e();
        return (int) row.getLong(columnInfo.lineColorIndex);
    }

    @Override
    public void setLineColor(int value) {
        realm.e();
        // The int is widened to long with its sign kept, so -1 is stored as -1L and reads back as
        // -1.
        this.row.setLong(columnInfo.lineColorIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getType() {
        realm.e();
        // Same long-to-int narrowing as getLineColor, with the same round trip for any value
        // written by setType.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        realm.e();
        this.row.setLong(columnInfo.typeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getText() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    @Override
    public void setText(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.textIndex);
        } else {
            this.row.setString(columnInfo.textIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getSymbol() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.symbolIndex);
    }

    @Override
    public void setSymbol(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.symbolIndex);
        } else {
            this.row.setString(columnInfo.symbolIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getTimeRange() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.timeRangeIndex);
    }

    @Override
    public void setTimeRange(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.timeRangeIndex);
        } else {
            this.row.setString(columnInfo.timeRangeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getUserId() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.userIdIndex);
        } else {
            this.row.setString(columnInfo.userIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getBrokerId() {
        realm.e();
        return (java.lang.String) row.getString(columnInfo.brokerIdIndex);
    }

    @Override
    public void setBrokerId(String value) {
        realm.e();
        if (value == null) {
            this.row.setNull(columnInfo.brokerIdIndex);
        } else {
            this.row.setString(columnInfo.brokerIdIndex, value);
        }
    }

    /**
     * Returns the table for class_ChartMarkerModel, building its schema when the e check on the
     * name is false. String columns get true as the third argument and float, boolean and integer
     * columns get false, the same split that validateTable later tests through I.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.e("class_ChartMarkerModel")) {
            Table table = transaction.c("class_ChartMarkerModel");
            // The column list here matches FIELD_NAMES entry for entry; adding or renaming a field
            // means changing both, plus the column info and validateTable.
            table.b(RealmFieldType.STRING, "graphId", true);
            table.b(RealmFieldType.FLOAT, "leftX", false);
            table.b(RealmFieldType.FLOAT, "leftY", false);
            table.b(RealmFieldType.FLOAT, "rightX", false);
            table.b(RealmFieldType.FLOAT, "rightY", false);
            table.b(RealmFieldType.STRING, "leftLabel", true);
            table.b(RealmFieldType.STRING, "rightLabel", true);
            table.b(RealmFieldType.BOOLEAN, "isEditable", false);
            // lineColor and type are stored as INTEGER columns, which the getters read with
            // getLong and narrow to int.
            table.b(RealmFieldType.INTEGER, "lineColor", false);
            table.b(RealmFieldType.INTEGER, "type", false);
            table.b(RealmFieldType.STRING, "text", true);
            table.b(RealmFieldType.STRING, "symbol", true);
            table.b(RealmFieldType.STRING, "timeRange", true);
            table.b(RealmFieldType.STRING, "userId", true);
            table.b(RealmFieldType.STRING, "brokerId", true);
            table.T("");
            return table;
        }
        // When the check passes, the table is taken from c as it is, with no columns added or
        // compared; validateTable is where an existing layout gets checked.
        return transaction.c("class_ChartMarkerModel");
    }

    public static ChartMarkerModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.e("class_ChartMarkerModel")) {
            // The message carries the Realm file path from transaction.getPath(), as does every
            // later exception in this method.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChartMarkerModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.c("class_ChartMarkerModel");
        final long columnCount = table.getColumnCount();
        // A table with 14 or 16 columns fails here before any name is examined; only an exact
        // count of 15 continues.
        if (columnCount != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its stored type; the count check above guarantees that indices
        // 0 to 14 exist. Later checks look fields up by name, so the column order in the file does
        // not matter to them.
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ChartMarkerModelColumnInfo columnInfo = new ChartMarkerModelColumnInfo(transaction.getPath(), table);

        // Presence is checked before type because get on a missing key yields null, which would
        // otherwise land in the wrong-type message instead of the missing-field one.
        if (!columnTypes.containsKey("graphId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'graphId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("graphId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'graphId' in existing Realm file.");
        }
        if (!table.I(columnInfo.graphIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'graphId' is required. Either set @Required to field 'graphId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Float fields go through the same three steps with FLOAT as the required type.
        if (!columnTypes.containsKey("leftX")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leftX' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftX") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'leftX' in existing Realm file.");
        }
        if (table.I(columnInfo.leftXIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leftX' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftX' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("leftY")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leftY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftY") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'leftY' in existing Realm file.");
        }
        if (table.I(columnInfo.leftYIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leftY' does support null values in the existing Realm file. Use corresponding boxed type for field 'leftY' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("rightX")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rightX' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rightX") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'rightX' in existing Realm file.");
        }
        if (table.I(columnInfo.rightXIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rightX' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightX' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("rightY")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rightY' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rightY") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'rightY' in existing Realm file.");
        }
        if (table.I(columnInfo.rightYIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rightY' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightY' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // leftLabel begins the next String field, checked exactly as graphId is.
        if (!columnTypes.containsKey("leftLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leftLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leftLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'leftLabel' in existing Realm file.");
        }
        if (!table.I(columnInfo.leftLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leftLabel' is required. Either set @Required to field 'leftLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("rightLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rightLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rightLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'rightLabel' in existing Realm file.");
        }
        if (!table.I(columnInfo.rightLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rightLabel' is required. Either set @Required to field 'rightLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isEditable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isEditable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The stored type must be BOOLEAN to match the boolean accessors.
        if (columnTypes.get("isEditable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isEditable' in existing Realm file.");
        }
        if (table.I(columnInfo.isEditableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isEditable' does support null values in the existing Realm file. Use corresponding boxed type for field 'isEditable' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lineColor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lineColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // lineColor and type are Java ints but must be INTEGER columns; the getters narrow what
        // they read back.
        if (columnTypes.get("lineColor") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'lineColor' in existing Realm file.");
        }
        if (table.I(columnInfo.lineColorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lineColor' does support null values in the existing Realm file. Use corresponding boxed type for field 'lineColor' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.I(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.I(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("symbol")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'symbol' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("symbol") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'symbol' in existing Realm file.");
        }
        if (!table.I(columnInfo.symbolIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'symbol' is required. Either set @Required to field 'symbol' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("timeRange")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timeRange' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeRange") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'timeRange' in existing Realm file.");
        }
        if (!table.I(columnInfo.timeRangeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timeRange' is required. Either set @Required to field 'timeRange' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.I(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("brokerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'brokerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brokerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'brokerId' in existing Realm file.");
        }
        if (!table.I(columnInfo.brokerIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'brokerId' is required. Either set @Required to field 'brokerId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all fifteen fields have passed every check.
        return columnInfo;
    }

    /**
     * Same literal as the one used in initTable and validateTable; all three must stay in step.
     */
    public static String getTableName() {
        return "class_ChartMarkerModel";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the input unchanged when its inherited realm is set and has the same path as the
     * target Realm, so an object already stored in that file is not duplicated. Any other object,
     * including one from a different file, goes to copy.
     */
    @SuppressWarnings("cast")
    public static ChartMarkerModel copyOrUpdate(Realm realm, ChartMarkerModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The null check on object.realm comes first, so an object with no realm skips the path
        // comparison and is copied; getPath is compared with equals, so two Realm instances on one
        // file count as the same target.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed object through realm.e0 and copies all fifteen values into it using
     * newObject's getters. When the result is cached it is cast to RealmObjectProxy, so e0 must
     * return a proxy instance.
     */
    public static ChartMarkerModel copy(Realm realm, ChartMarkerModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ChartMarkerModel realmObject = realm.e0(ChartMarkerModel.class);
        // The source-to-result pairing goes into the caller's cache before any field is copied;
        // this class has no link fields, so nothing in this method looks that entry up.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // If newObject is itself a proxy from another Realm, these getters read from its own row
        // through its realm.
        realmObject.setGraphId(newObject.getGraphId());
        realmObject.setLeftX(newObject.getLeftX());
        realmObject.setLeftY(newObject.getLeftY());
        realmObject.setRightX(newObject.getRightX());
        realmObject.setRightY(newObject.getRightY());
        realmObject.setLeftLabel(newObject.getLeftLabel());
        realmObject.setRightLabel(newObject.getRightLabel());
        realmObject.setEditable(newObject.isEditable());
        realmObject.setLineColor(newObject.getLineColor());
        realmObject.setType(newObject.getType());
        realmObject.setText(newObject.getText());
        realmObject.setSymbol(newObject.getSymbol());
        realmObject.setTimeRange(newObject.getTimeRange());
        realmObject.setUserId(newObject.getUserId());
        realmObject.setBrokerId(newObject.getBrokerId());
        // The new managed object is returned, not newObject; callers must use the result to see
        // the stored state.
        return realmObject;
    }

    /**
     * Produces an unmanaged ChartMarkerModel holding the same fifteen values, or null when
     * realmObject is null or currentDepth is beyond maxDepth. Example: with maxDepth 0,
     * currentDepth 0 still copies, while currentDepth 1 returns null.
     */
    public static ChartMarkerModel createDetachedCopy(ChartMarkerModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // The depth test runs before the cache lookup, so an object beyond maxDepth is neither
        // looked up nor cached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the source object and shared across a whole detach pass, so within
        // that pass one source maps to one unmanaged instance.
        CacheData<ChartMarkerModel> cachedObject = (CacheData) cache.get(realmObject);
        ChartMarkerModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse rule: if the source was cached at depth 2 and is met again at depth 3 (3 >=
            // 2), the cached copy is returned as is. If met at depth 1 instead, the same instance
            // is refilled below and its a is set to 1, so the shallowest visit wins.
            if (currentDepth >= cachedObject.a) {
                @SuppressWarnings("unchecked")
                ChartMarkerModel unmanagedCopy = (ChartMarkerModel) cachedObject.b;
                // The early return skips refilling, so the cached copy keeps the values from its
                // earlier fill.
                return unmanagedCopy;
            } else {
                unmanagedObject = cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new ChartMarkerModel();
            // The new entry records currentDepth with the fresh object before its fields are
            // filled, so a later lookup in the same pass finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        // Values come from realmObject's getters, so for a proxy each read goes through realm.e()
        // and the row.
        unmanagedObject.setGraphId(realmObject.getGraphId());
        unmanagedObject.setLeftX(realmObject.getLeftX());
        unmanagedObject.setLeftY(realmObject.getLeftY());
        unmanagedObject.setRightX(realmObject.getRightX());
        unmanagedObject.setRightY(realmObject.getRightY());
        unmanagedObject.setLeftLabel(realmObject.getLeftLabel());
        unmanagedObject.setRightLabel(realmObject.getRightLabel());
        unmanagedObject.setEditable(realmObject.isEditable());
        unmanagedObject.setLineColor(realmObject.getLineColor());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setText(realmObject.getText());
        unmanagedObject.setSymbol(realmObject.getSymbol());
        unmanagedObject.setTimeRange(realmObject.getTimeRange());
        unmanagedObject.setUserId(realmObject.getUserId());
        unmanagedObject.setBrokerId(realmObject.getBrokerId());
        // Returned whether new or reused; for a reused instance the refill above has replaced all
        // fifteen values.
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static ChartMarkerModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creates a new managed object with realm.e0 and sets only keys present in json; an absent
        // key leaves that field as the new object holds it.
        ChartMarkerModel obj = realm.e0(ChartMarkerModel.class);
        // Nullable String keys: an explicit JSON null calls the setter with null, which stores
        // through setNull; any other value goes through getString, so a number such as 42 arrives
        // as the text "42".
        if (json.has("graphId")) {
            if (json.isNull("graphId")) {
                obj.setGraphId(null);
            } else {
                obj.setGraphId((String) json.getString("graphId"));
            }
        }
        // Non-nullable primitive keys: an explicit JSON null throws IllegalArgumentException. The
        // object from e0 already exists at that point, and keys handled earlier, such as graphId,
        // are already written.
        if (json.has("leftX")) {
            if (json.isNull("leftX")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leftX to null.");
            } else {
                // getDouble then narrowing to float rounds to the nearest float, e.g. 0.1 becomes
                // 0.1f, which widens back to about 0.10000000149. A numeric string such as "2.5"
                // is parsed as well.
                obj.setLeftX((float) json.getDouble("leftX"));
            }
        }
        if (json.has("leftY")) {
            if (json.isNull("leftY")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leftY to null.");
            } else {
                obj.setLeftY((float) json.getDouble("leftY"));
            }
        }
        if (json.has("rightX")) {
            if (json.isNull("rightX")) {
                throw new IllegalArgumentException("Trying to set non-nullable field rightX to null.");
            } else {
                obj.setRightX((float) json.getDouble("rightX"));
            }
        }
        if (json.has("rightY")) {
            if (json.isNull("rightY")) {
                throw new IllegalArgumentException("Trying to set non-nullable field rightY to null.");
            } else {
                obj.setRightY((float) json.getDouble("rightY"));
            }
        }
        if (json.has("leftLabel")) {
            if (json.isNull("leftLabel")) {
                obj.setLeftLabel(null);
            } else {
                obj.setLeftLabel((String) json.getString("leftLabel"));
            }
        }
        if (json.has("rightLabel")) {
            if (json.isNull("rightLabel")) {
                obj.setRightLabel(null);
            } else {
                obj.setRightLabel((String) json.getString("rightLabel"));
            }
        }
        if (json.has("isEditable")) {
            if (json.isNull("isEditable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isEditable to null.");
            } else {
                // getBoolean accepts a JSON boolean and also the strings "true" or "false" in any
                // letter case.
                obj.setEditable((boolean) json.getBoolean("isEditable"));
            }
        }
        if (json.has("lineColor")) {
            if (json.isNull("lineColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lineColor to null.");
            } else {
                // getInt truncates a fractional number toward zero, so 3.9 is stored as 3; the
                // stream reader below rejects such a value instead.
                obj.setLineColor((int) json.getInt("lineColor"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                // Same rules as lineColor: null throws and fractional numbers are truncated.
                obj.setType((int) json.getInt("type"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("symbol")) {
            if (json.isNull("symbol")) {
                obj.setSymbol(null);
            } else {
                obj.setSymbol((String) json.getString("symbol"));
            }
        }
        if (json.has("timeRange")) {
            if (json.isNull("timeRange")) {
                obj.setTimeRange(null);
            } else {
                obj.setTimeRange((String) json.getString("timeRange"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                obj.setUserId(null);
            } else {
                obj.setUserId((String) json.getString("userId"));
            }
        }
        if (json.has("brokerId")) {
            if (json.isNull("brokerId")) {
                obj.setBrokerId(null);
            } else {
                obj.setBrokerId((String) json.getString("brokerId"));
            }
        }
        // Only keys found in json were written; the object returned is already managed.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new managed object from realm.e0, handling keys
     * in whatever order they arrive. A key repeated in the stream is written each time it appears,
     * so its last value is the one kept.
     */
    @SuppressWarnings("cast")
    public static ChartMarkerModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ChartMarkerModel obj = realm.e0(ChartMarkerModel.class);
        // beginObject requires the reader to be at the start of an object, and endObject below
        // consumes its closing brace, leaving the reader just past this object for the caller.
        reader.beginObject();
        // Loops over the object's members; hasNext turns false at the closing brace.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("graphId")) {
                // peek sees a null without consuming it, so skipValue must move past it before the
                // setter runs; otherwise the next nextName would meet the unread null and throw
                // IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGraphId(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 42 is stored
                    // as "42".
                    obj.setGraphId((String) reader.nextString());
                }
            } else if (name.equals("leftX")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the exception still ends the read
                    // with the object already created and earlier keys written.
                    throw new IllegalArgumentException("Trying to set non-nullable field leftX to null.");
                } else {
                    // nextDouble parses numeric strings too, and narrowing to float rounds the
                    // same way as in the JSONObject path.
                    obj.setLeftX((float) reader.nextDouble());
                }
            } else if (name.equals("leftY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field leftY to null.");
                } else {
                    obj.setLeftY((float) reader.nextDouble());
                }
            } else if (name.equals("rightX")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field rightX to null.");
                } else {
                    obj.setRightX((float) reader.nextDouble());
                }
            } else if (name.equals("rightY")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field rightY to null.");
                } else {
                    obj.setRightY((float) reader.nextDouble());
                }
            } else if (name.equals("leftLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLeftLabel(null);
                } else {
                    obj.setLeftLabel((String) reader.nextString());
                }
            } else if (name.equals("rightLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRightLabel(null);
                } else {
                    obj.setRightLabel((String) reader.nextString());
                }
            } else if (name.equals("isEditable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isEditable to null.");
                } else {
                    // nextBoolean takes only a JSON boolean token; a string such as "true" is not
                    // accepted here, unlike getBoolean in the JSONObject path.
                    obj.setEditable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lineColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lineColor to null.");
                } else {
                    // nextInt accepts 3.0 as 3 but throws NumberFormatException for 3.5, unlike
                    // getInt above, which truncates.
                    obj.setLineColor((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("symbol")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSymbol(null);
                } else {
                    obj.setSymbol((String) reader.nextString());
                }
            } else if (name.equals("timeRange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTimeRange(null);
                } else {
                    obj.setTimeRange((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUserId(null);
                } else {
                    obj.setUserId((String) reader.nextString());
                }
            } else if (name.equals("brokerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBrokerId(null);
                } else {
                    obj.setBrokerId((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped with skipValue, which also consumes a nested object or
                // array in full, so extra data in the input does not derail parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; returning without it would leave the reader inside this
        // object.
        reader.endObject();
        return obj;
    }

    /**
     * Equality means the same stored row: same class, same Realm path, same table name from t()
     * and same row index. Two proxy instances over one row compare equal whatever their field
     * values.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so only exact ChartMarkerModelRealmProxy
        // instances can be equal, and a plain ChartMarkerModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ChartMarkerModelRealmProxy aChartMarkerModel = (ChartMarkerModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aChartMarkerModel.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, one null and one non-null do
        // not. Table names below are compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().t();
        String otherTableName = aChartMarkerModel.row.getTable().t();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index alone is not enough, since rows in different tables or files can share an
        // index; that is why the path and table checks come first.
        if (row.getIndex() != aChartMarkerModel.row.getIndex()) return false;

        return true;
    }

    /**
     * Built from the same three values as equals, so equal proxies hash alike; field values play
     * no part, so editing a field leaves the hash unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().t();
        long rowIndex = row.getIndex();

        // Chains with 17 and 31: with a null path and a null table name, 17 becomes 31*17+0 = 527,
        // then 31*527+0 = 16337, to which the folded row index is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 gives 5, while
        // 4294967301 (2^32 + 5) gives 4294967300 before the int cast and 4 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces text such as ChartMarkerModel = [{graphId:g1},{leftX:1.5},...,{brokerId:null}],
     * reading every field through the getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // isValid is checked first, so for an invalid object none of the getters, which all read
        // the row, is called and "Invalid object" is returned.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChartMarkerModel = [");
        stringBuilder.append("{graphId:");
        // A null string prints as the word null; each String getter runs twice when its value is
        // non-null, once for the test and once to append.
        stringBuilder.append(getGraphId() != null ? getGraphId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftX:");
        // Floats use StringBuilder's float formatting, so 2.0f prints as 2.0.
        stringBuilder.append(getLeftX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftY:");
        stringBuilder.append(getLeftY());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightX:");
        stringBuilder.append(getRightX());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightY:");
        stringBuilder.append(getRightY());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leftLabel:");
        stringBuilder.append(getLeftLabel() != null ? getLeftLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightLabel:");
        stringBuilder.append(getRightLabel() != null ? getRightLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEditable:");
        // Booleans and ints append as Java literals, e.g. {isEditable:true} and {type:2}.
        stringBuilder.append(isEditable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lineColor:");
        stringBuilder.append(getLineColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symbol:");
        stringBuilder.append(getSymbol() != null ? getSymbol() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeRange:");
        stringBuilder.append(getTimeRange() != null ? getTimeRange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(getUserId() != null ? getUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brokerId:");
        stringBuilder.append(getBrokerId() != null ? getBrokerId() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field directly, with no comma before it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
