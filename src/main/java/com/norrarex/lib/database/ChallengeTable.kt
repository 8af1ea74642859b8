/*
 * Maps Challenge objects to rows of the Challenge table, each row linked to a ChallengeGroup row
 * through challengeGroupId. Rows are built by toContentValuesWithParentId, which takes the group
 * id from the caller, and readRow turns a row back into a Challenge, reading null text as empty
 * strings. The conditions are stored as one text value and split on "# " when read.
 */
package com.norrarex.lib.database

import android.content.ContentValues
import android.database.Cursor
import com.norrarex.lib.io.model.yoyo.Challenge

/**
 * Top-level public constant, so the table name is reachable outside the object as well as passed
 * to the base class.
 */
const val challengeTableName = "Challenge"

object ChallengeTable : DatabaseTable<Challenge>(challengeTableName, ChallengeColumns.getAllColumns()) {

    override fun createTableSql(table: String, columns: Array<DatabaseTable.ColumnDef>): String {
        // The primary key is TEXT here, matching the string ids of challenges, unlike the INT key
        // of Activities.
        var sqlString = "CREATE TABLE IF NOT EXISTS $table (id TEXT PRIMARY KEY"
        columns.forEach {
            sqlString += ", ${it.name} ${it.type}"
        }
        // The foreign key names the column literally, so it must stay equal to the name in
        // challengeGroupIdColumn.
        sqlString += ", FOREIGN KEY (challengeGroupId) REFERENCES ChallengeGroup(id)"
        sqlString += ")"
        return sqlString
    }

    /**
     * Null strings become "" and the conditions text is split on "# ", e.g. "Buy 3# Share once"
     * gives ["Buy 3", "Share once"], while a null or empty value gives a one-element array holding
     * ""; challengeGroupId is not read back.
     */
    override fun readRow(cursor: Cursor): Challenge? =
            Challenge(
                    id = cursor.getString("id").orEmpty(),
                    title = cursor.getString(ChallengeColumns.getTitleColumn().name).orEmpty(),
                    description = cursor.getString(ChallengeColumns.getDescriptionColumn().name).orEmpty(),
                    cursor.getString(ChallengeColumns.getConditionsColumn().name).orEmpty().split("# ").toTypedArray(),
                    event = cursor.getString(ChallengeColumns.getEventColumn().name).orEmpty(),
                    target = cursor.getInt(ChallengeColumns.getTargetColumn().name),
                    progress = cursor.getInt(ChallengeColumns.getProgressColumn().name),
                    points = cursor.getInt(ChallengeColumns.getPointsColumn().name),
                    isComplete = cursor.getInt(ChallengeColumns.getIsCompleteColumn().name) > 0
            )

    /**
     * Fills every column, taking challengeGroupId from groupId, which may be null; isComplete is
     * stored as 1 or 0 and readRow treats any value above 0 as true, while conditionsText is the
     * value readRow splits on "# ".
     */
    override fun toContentValuesWithParentId(t: Challenge, groupId: String?): ContentValues = ContentValues().also {
        it.put("id", t.id)
        it.put(ChallengeColumns.getTitleColumn().name, t.title)
        it.put(ChallengeColumns.getDescriptionColumn().name, t.description)
        it.put(ChallengeColumns.getConditionsColumn().name, t.conditionsText)
        it.put(ChallengeColumns.getEventColumn().name, t.event)
        it.put(ChallengeColumns.getTargetColumn().name, t.target)
        it.put(ChallengeColumns.getProgressColumn().name, t.progress)
        it.put(ChallengeColumns.getPointsColumn().name, t.points)
        it.put(ChallengeColumns.getIsCompleteColumn().name, if (t.isComplete) 1 else 0)
        it.put(ChallengeColumns.getChallengeGroupIdColumn().name, groupId)
    }

    /**
     * Returns no values; only toContentValuesWithParentId fills a challenge row.
     */
    override fun toContentValues(t: Challenge, id: Long?): ContentValues = ContentValues()

    private object ChallengeColumns {

        private val titleColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("title", "TEXT")
        private val descriptionColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("description", "TEXT")
        private val conditionsColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("conditions", "TEXT")
        private val eventColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("event", "TEXT")
        private val targetColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("target", "INT")
        private val progressColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("progress", "INT")
        private val pointsColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("points", "INT")
        private val isCompleteColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("isComplete", "INT")

        private val challengeGroupIdColumn: DatabaseTable.ColumnDef = DatabaseTable.ColumnDef("challengeGroupId", "TEXT")

        // The id column is left out because createTableSql adds it as the TEXT primary key.
        private val allColumns = arrayOf(
                titleColumn, descriptionColumn, conditionsColumn, eventColumn, targetColumn,
                progressColumn, pointsColumn, isCompleteColumn, challengeGroupIdColumn
        )

        fun getAllColumns(): Array<DatabaseTable.ColumnDef> = allColumns
        fun getTitleColumn(): DatabaseTable.ColumnDef = titleColumn
        fun getDescriptionColumn(): DatabaseTable.ColumnDef = descriptionColumn
        fun getConditionsColumn(): DatabaseTable.ColumnDef = conditionsColumn
        fun getEventColumn(): DatabaseTable.ColumnDef = eventColumn
        fun getTargetColumn(): DatabaseTable.ColumnDef = targetColumn
        fun getProgressColumn(): DatabaseTable.ColumnDef = progressColumn
        fun getPointsColumn(): DatabaseTable.ColumnDef = pointsColumn
        fun getChallengeGroupIdColumn(): DatabaseTable.ColumnDef = challengeGroupIdColumn
        fun getIsCompleteColumn(): DatabaseTable.ColumnDef = isCompleteColumn
    }
}
