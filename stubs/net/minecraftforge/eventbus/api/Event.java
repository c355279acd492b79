// Forge's event base (stand-in)
package net.minecraftforge.eventbus.api;

public class Event {
}
