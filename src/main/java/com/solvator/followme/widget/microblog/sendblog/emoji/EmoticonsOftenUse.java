/*
 * Declares the public class EmoticonsOftenUse with no members.
 */
package com.solvator.followme.widget.microblog.sendblog.emoji;

public class EmoticonsOftenUse {
	
}
