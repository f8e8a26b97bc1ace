package com.ralnodor.whatsapp.stickers.persistence.config;

import dao.ActivityLogDao;
import g1.q_2;

/**
 * Database declaration; its implementation supplies the ActivityLog DAO.
 */
public abstract class LocalDbConfig extends q_2 {
  public abstract ActivityLogDao activityLogDao();
}
