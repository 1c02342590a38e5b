/*
 * The messenger as the side that sends on channels; see messaging.Messenger.
 */
package channels;

import messaging.Messenger;

public interface ChannelClient extends Messenger {
}
