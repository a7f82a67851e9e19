package com.solvator.basiclib.net.model.oldmodel;

public class TraderModelV2 {
}
