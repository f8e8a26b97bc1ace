/*
 * Room entity that Gson can also serialize: each column name equals its serialized JSON key. Room
 * reads and writes the entity only through its getters and setters, which ActivityLogDAO_Impl
 * calls column by column when it inserts and reads rows.
 */
package com.ralnodor.whatsapp.stickers.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One OOK group log row, stored in the ActivityLog table until the batch is sent. Every column is
 * nullable; the id is assigned by SQLite on insert.
 */
@Entity(tableName = "ActivityLog")
public class ActivityLog {

    /**
     * Boxed Integer, so a new log can carry null. Because SQLite assigns ids in rising order,
     * getSubjectIdBy can order by id to find the newest row of a subject type.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private Integer id;

    @ColumnInfo(name = "log_name")
    @SerializedName("log_name")
    private String logName;

    @ColumnInfo(name = "description")
    @SerializedName("description")
    private String description;

    /**
     * Read back by ActivityLogDAO.getSubjectIdBy, and overwritten for every row of a subject type
     * by updateSubjectIdBy.
     */
    @ColumnInfo(name = "subject_id")
    @SerializedName("subject_id")
    private Integer subjectId;

    @ColumnInfo(name = "subject_type")
    @SerializedName("subject_type")
    private String subjectType;

    @ColumnInfo(name = "causer_id")
    @SerializedName("causer_id")
    private Integer causerId;

    @ColumnInfo(name = "causer_type")
    @SerializedName("causer_type")
    private String causerType;

    /**
     * Kept as one plain string column; the DAO declares no type converters, as
     * getRequiredConverters returns an empty list.
     */
    @ColumnInfo(name = "properties")
    @SerializedName("properties")
    private String properties;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getLogName() { return logName; }

    public void setLogName(String logName) { this.logName = logName; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public Integer getSubjectId() { return subjectId; }

    public void setSubjectId(Integer subjectId) { this.subjectId = subjectId; }

    public String getSubjectType() { return subjectType; }

    public void setSubjectType(String subjectType) { this.subjectType = subjectType; }

    public Integer getCauserId() { return causerId; }

    public void setCauserId(Integer causerId) { this.causerId = causerId; }

    public String getCauserType() { return causerType; }

    public void setCauserType(String causerType) { this.causerType = causerType; }

    public String getProperties() { return properties; }

    public void setProperties(String properties) { this.properties = properties; }
}
