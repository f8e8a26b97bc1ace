package com.ralnodor.whatsapp.stickers.persistence.repositories;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;

import java.util.List;

/**
 * Access to the ActivityLog table: the stored OOK group logs, the last subject id logged for a
 * subject type, and clearing after a batch is sent.
 */
@Dao
public interface ActivityLogDAO {

    @Query("SELECT * FROM ActivityLog")
    LiveData<List<ActivityLog>> getAll();

    @Query("SELECT subject_id FROM ActivityLog WHERE subject_type = :subjectType ORDER BY id DESC LIMIT 1")
    Integer getSubjectIdBy(String subjectType);

    @Insert
    void save(ActivityLog activityLog);

    @Query("DELETE FROM ActivityLog")
    void clear();

    @Query("UPDATE ActivityLog SET subject_id = :subjectId WHERE subject_type = :subjectType")
    void updateSubjectIdBy(Integer subjectId, String subjectType);
}
