/*
 * Static holder for the two id lists; Main.reload stores them through setData and
 * BlockBreakListener reads them on every break. Both stay null until setData first runs, and
 * setData keeps the lists it is given rather than copying them.
 */
package me.sylator.grassregrowth.database;

import java.util.List;

public class LoadedIds {
	
	private static List<String> blocks;
	private static List<String> outsideClaimBlocks;
	
	public static void setData(List<String> blocks, List<String> outsideClaimBlocks) {
		LoadedIds.blocks = blocks;
		LoadedIds.outsideClaimBlocks = outsideClaimBlocks;
	}
	
	public static List<String> getBlocks(){
		return blocks;
	}
	
	public static List<String> getOutsideClaimBlocks(){
		return outsideClaimBlocks;
	}

}
