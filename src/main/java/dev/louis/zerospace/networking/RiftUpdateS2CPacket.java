/*
 * Serializes two ints, size then height, as a payload whose id is built from the zerospace
 * namespace and the rift_update path. PACKET_CODEC writes through write and reads back through
 * read.
 */
package dev.louis.zerospace.networking;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record RiftUpdateS2CPacket(int size, int height) implements class_8710 {
    public static final class_8710.class_9154<RiftUpdateS2CPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("zerospace", "rift_update"));
    public static final class_9139<class_2540, RiftUpdateS2CPacket> PACKET_CODEC = class_9139.method_56438((value, buf) -> value.write(buf), RiftUpdateS2CPacket::read);

    /**
     * Reads size before height, the same order write uses; changing the order in only one of them
     * would swap the two values on the reading side.
     */
    public static RiftUpdateS2CPacket read(class_2540 buf) {
        return new RiftUpdateS2CPacket(buf.readInt(), buf.readInt());
    }

    public void write(class_2540 buf) {
        buf.method_53002(size);
        buf.method_53002(height);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
