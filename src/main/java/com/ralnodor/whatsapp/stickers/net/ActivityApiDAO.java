/*
 * Sets the contract for sending activity records: a single action with no feedback, or a list of
 * stored ActivityLog entries with a success callback.
 */
package com.ralnodor.whatsapp.stickers.net;

import com.ralnodor.whatsapp.stickers.net.models.activity.ActivityBody;
import com.ralnodor.whatsapp.stickers.persistence.models.ActivityLog;

import java.util.List;

public interface ActivityApiDAO {
    void logAction(ActivityBody body);
    void logListOfActions(List<ActivityLog> actionsList, ActivityApiDAOResponse callback);

    interface ActivityApiDAOResponse {
        void didLogWithSuccess();
    }
}
