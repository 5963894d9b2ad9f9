// Stand-in for the 7moor customer-service SDK's InfoDao: holds the connection id (the user id given to IMChatManager.init).
package com.moor.imkf.db.dao;

public class InfoDao {
    private static final InfoDao INSTANCE = new InfoDao();
    public String connectionId;

    public static InfoDao getInstance() {
        return INSTANCE;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
