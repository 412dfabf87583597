// Stand-in for Mojang authlib's Property: one signed profile property (name, value, signature).
package com.mojang.authlib.properties;

public record Property(String name, String value, String signature) {
}
