// Stand-in for Minecraft's EntityPassengersSetS2CPacket (class_2752): the vehicle's id and its passengers' ids, as the virtual-entity stand-in builds it.
package net.minecraft;

public record class_2752(int entityId, int[] passengerIds) implements class_2596<class_2602> {
}
