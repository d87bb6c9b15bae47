/* Stand-in for the game's level state, which its 3D engine (not part of this project) reads. */
package com.yxiaoao.car3d;

public class LevelState {
    public static int pendingDialog;
}
