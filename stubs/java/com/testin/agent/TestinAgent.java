// Stand-in for the Testin crash-reporting SDK (com.testin.agent), which no registry serves.
package com.testin.agent;

/**
 * Crash reporting entry point. The stand-in reports nothing.
 */
public class TestinAgent {

    public static void init(TestinAgentConfig config) {
    }
}
