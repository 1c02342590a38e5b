/*
 * Hears the config a recording really started with.
 */
package listeners;

import recmodel.RecordConfig;

public interface ConfigListener {
    void onConfig(RecordConfig config);
}
