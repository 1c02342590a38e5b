/*
 * Runs a unique-work enqueue in one transaction, then hands the eligible work to the schedulers.
 */
package workutil;

import workimpl.SchedulerSupport;
import workimpl.UniqueEnqueue;
import workimpl.WorkService;

public final class Runner {
    public static void run(UniqueEnqueue enqueue) {
        WorkService service = enqueue.service;
        service.database.runInTransaction(enqueue);
        SchedulerSupport.schedule(service.settings, service.database, service.schedulers);
    }
}
