/*
 * Declares no members of its own beyond t_2.
 */
package plugin.bridge;

import androidx.lifecycle.t_2;

public interface Listener extends t_2 {
}
