// Stand-in for the Flutter engine's messenger (io.flutter, served by no registry): what a channel talks through.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
