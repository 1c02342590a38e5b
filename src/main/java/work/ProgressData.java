/*
 * Progress values a worker reports, by key; its text form is JSON.
 */
package work;

import java.util.Map;
import org.json.JSONObject;

public final class ProgressData {
    public final Map<String, Object> values;

    public ProgressData(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
