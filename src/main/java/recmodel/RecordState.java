/*
 * The state of a recording session, in the order the recorder's pause step reads the ordinals.
 */
package recmodel;

public enum RecordState {
    RECORD, PAUSE, STOP
}
