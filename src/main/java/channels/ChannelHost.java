/*
 * The messenger as the side that hosts channel handlers; see messaging.Messenger.
 */
package channels;

import messaging.Messenger;

public interface ChannelHost extends Messenger {
}
