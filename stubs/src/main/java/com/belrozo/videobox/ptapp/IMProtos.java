// Stand-in for the SDK's IM protobuf messages: plain beans with the getters the app reads.
package com.belrozo.videobox.ptapp;

/**
 * Messages use public constructors, not protobuf builders, and a null string stays null, which
 * protobuf getters never return.
 */
public final class IMProtos {
    private IMProtos() {
    }

    public static final class LocalStorageTimeInterval {
        private final long year;
        private final long month;
        private final long day;

        public LocalStorageTimeInterval(long year, long month, long day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public long getYear() {
            return year;
        }

        public long getMonth() {
            return month;
        }

        public long getDay() {
            return day;
        }
    }

    public static final class RobotCommand {
        private final String command;
        private final String jid;
        private final String shortDescription;

        public RobotCommand(String command, String jid, String shortDescription) {
            this.command = command;
            this.jid = jid;
            this.shortDescription = shortDescription;
        }

        public String getCommand() {
            return command;
        }

        public String getJid() {
            return jid;
        }

        public String getShortDescription() {
            return shortDescription;
        }
    }
}
