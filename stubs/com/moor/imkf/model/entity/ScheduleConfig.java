// Stand-in for the 7moor customer-service SDK's ScheduleConfig: the skill-group flow, with its entrance node and entrances.
package com.moor.imkf.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleConfig implements Serializable {
    public String scheduleId = "";
    public String processId = "";
    public EntranceNodeBean entranceNode;
    public List<Object> leavemsgNodes;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getProcessId() {
        return processId;
    }

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public List<Object> getLeavemsgNodes() {
        return leavemsgNodes;
    }

    public static class EntranceNodeBean implements Serializable {
        public List<EntrancesBean> entrances = new ArrayList<>();

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        public static class EntrancesBean implements Serializable {
            public String _id;
            public String name;
            public String processTo;
            public String processType;

            public String get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }

            public String getProcessTo() {
                return processTo;
            }

            public String getProcessType() {
                return processType;
            }
        }
    }
}
