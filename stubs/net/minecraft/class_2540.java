// Stand-in for Minecraft's packet buffer: a netty ByteBuf with Minecraft's UUID and string layouts.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    /** A new buffer holding a copy of this one's readable bytes. */
    public class_2540 copy() {
        return new class_2540(buf.copy());
    }

    public class_2540 writeInt(int value) {
        buf.writeInt(value);
        return this;
    }

    public class_2540 writeBoolean(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public int readInt() {
        return buf.readInt();
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public class_2540 method_10797(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits());
        buf.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    /** A VarInt byte count, then the UTF-8 bytes. */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
        return this;
    }

    /**
     * No limit is checked here, unlike Minecraft, which throws when a string exceeds its maximum
     * length or its VarInt runs past five bytes.
     */
    public String method_19772() {
        int length = 0;
        int shift = 0;
        byte part;
        do {
            part = buf.readByte();
            length |= (part & 0x7F) << shift;
            shift += 7;
        } while ((part & 0x80) != 0);
        return buf.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }
}
