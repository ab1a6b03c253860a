// Stand-in for Minecraft's client world: the players this client holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_638 {
    final List<class_1657> players = new ArrayList<>();

    /** Adds this client's copy of another server player, with the same id and UUID. */
    public class_1657 addCopy(class_1297 serverEntity) {
        class_1657 copy = new class_1657(serverEntity.method_5628(), serverEntity.method_5667());
        players.add(copy);
        return copy;
    }

    public class_1297 method_8469(int id) {
        return players.stream().filter(player -> player.method_5628() == id).findFirst().orElse(null);
    }

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public List<class_1657> method_18456() {
        return players;
    }
}
