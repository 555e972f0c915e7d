// Stand-in for the Testin crash-reporting SDK (com.testin.agent), which no registry serves.
package com.testin.agent;

import android.content.Context;

/**
 * Crash reporting settings; the stand-in reporter does nothing with them.
 */
public class TestinAgentConfig {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder withUserInfo(String userInfo) {
            return this;
        }

        public Builder withDebugModel(boolean debug) {
            return this;
        }

        public Builder withErrorActivity(boolean errorActivity) {
            return this;
        }

        public Builder withCollectNDKCrash(boolean collect) {
            return this;
        }

        public Builder withOpenCrash(boolean open) {
            return this;
        }

        public Builder withOpenEx(boolean open) {
            return this;
        }

        public Builder withReportOnlyWifi(boolean onlyWifi) {
            return this;
        }

        public Builder withReportOnBack(boolean onBack) {
            return this;
        }

        public TestinAgentConfig build() {
            return new TestinAgentConfig();
        }
    }
}
