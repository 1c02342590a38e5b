/*
 * Hears that the work with an id has run, and whether it asks to be rescheduled.
 */
package workimpl;

import workmodel.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean reschedule);
}
