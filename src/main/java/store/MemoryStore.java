/*
 * A ValueStore holding its value in memory; requests are applied one at a time.
 */
package store;

import async.ResumeHandle;

import callbacks.Combiner;

import streams.ValueStream;

public final class MemoryStore implements ValueStore {
    private Object value;

    public MemoryStore(Object value) {
        this.value = value;
    }

    /** The transform gets the current value and the continuation and gives the new value. */
    @Override
    public synchronized Object sendRequest(Combiner transform, ResumeHandle continuation) {
        value = transform.combine(value, continuation);
        continuation.resume(value);
        return value;
    }

    @Override
    public ValueStream getData() {
        return () -> value;
    }
}
