/*
 * Something that loads media in sequence, such as a period or one of its stream wrappers.
 */
package source;

public interface SequentialLoader {
}
