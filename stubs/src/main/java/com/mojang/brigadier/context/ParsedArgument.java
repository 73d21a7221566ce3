// Stand-in for the host, not the real code.
package com.mojang.brigadier.context;

public record ParsedArgument<S, T>(int start, int end, T getResult) {}
