/*
 * Keeps one value: a request applies the caller's transform to it, and the data stream gives it.
 */
package store;

import async.ResumeHandle;

import callbacks.Combiner;

import streams.ValueStream;

public interface ValueStore {
    Object sendRequest(Combiner transform, ResumeHandle continuation);

    ValueStream getData();
}
