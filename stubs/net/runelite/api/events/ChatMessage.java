// Stand-in for the host client's API: a chat message event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.ChatMessageType;

/**
 * Holds only type and message and cannot be changed, unlike RuneLite's event, which also carries
 * name, sender and timestamp.
 */
@Value
public class ChatMessage
{
	ChatMessageType type;
	String message;
}
