/* Stand-in for the game's pay state, which its 3D engine (not part of this project) reads. */
package com.yxiaoao.car3d;

public class PayStatus {
    public static int state;
    public static int stateCounter;
}
