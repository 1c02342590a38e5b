/*
 * Small helpers of the work DAOs: a one-request list, and running a block in a transaction.
 */
package workmodel;

import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.List;
import work.WorkRequest;

public final class DaoUtils {
    public static List listOf(WorkRequest request) {
        List list = new ArrayList();
        list.add(request);
        return list;
    }

    public static void transact(WorkDatabase database, boolean readOnly, boolean inTransaction, Runnable block) {
        if (inTransaction) {
            database.runInTransaction(block);
        } else {
            block.run();
        }
    }
}
