// Stand-in for the 7moor customer-service SDK's GetGlobleConfigListen: told a skill-group config, or to fetch peers.
package com.moor.imkf;

import com.moor.imkf.model.entity.ScheduleConfig;

public interface GetGlobleConfigListen {
    void getSchedule(ScheduleConfig scheduleConfig);

    void getPeers();
}
