/*
 * Maps the os.arch system property to an Android ABI name, folding known aliases into one name;
 * for example, amd64 gives x86_64 and aarch64 gives arm64-v8a.
 */
package com.ellevan.secure.lib.abi;

/**
 * The ABI the app's native part was built for. The native part here is the JVM itself, so this is
 * the JVM's architecture under its Android ABI name.
 */
public final class AbiLib {
    public static String getAbiVersion() {
        String arch = System.getProperty("os.arch", "");
        switch (arch) {
            case "amd64":
            case "x86_64":
                return "x86_64";
            case "aarch64":
            case "arm64":
                return "arm64-v8a";
            case "x86":
            case "i386":
            case "i686":
                return "x86";
            case "arm":
                return "armeabi-v7a";
            // An unlisted architecture, or a missing property, is returned as read, without any
            // mapping.
            default:
                return arch;
        }
    }
}
