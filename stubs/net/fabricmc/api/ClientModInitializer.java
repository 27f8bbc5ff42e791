// Stand-in for Fabric Loader's client entrypoint type (the host is not served here).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
