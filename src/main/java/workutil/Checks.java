/*
 * The failed-check helper under the name the work steps use; see runtime.Checks.
 */
package workutil;

public final class Checks extends runtime.Checks {
}
