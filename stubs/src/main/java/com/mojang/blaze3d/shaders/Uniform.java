// Blaze3D stand-in: keeps the values last set.
package com.mojang.blaze3d.shaders;

public class Uniform {
    public String name;
    public float[] values;

    public void set(float x) { values[0] = x; }

    public void set(float x, float y) { values[0] = x; values[1] = y; }
}
