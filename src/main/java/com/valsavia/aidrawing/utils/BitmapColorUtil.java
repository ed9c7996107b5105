/*
 * Picks a dominant colour of a bitmap by counting how often each pixel colour appears in its top
 * row and returning the most frequent one. Pixels are reduced to opaque RGB before counting, and
 * pure white and pure black are skipped; the collected list then goes to getHighestFrequencyColor.
 * getAllBitmapColor collects in the same way over every row.
 */
package com.valsavia.aidrawing.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BitmapColorUtil {
	
	/**
	 * 获取 Bitmap 的颜色
	 * @param bitmap
	 * @return color
	 */
	public static int getColor(Bitmap bitmap) {
		// Returns -1 for a null bitmap or a top row holding only white and black, since the list
		// passed on is then empty.
		return getHighestFrequencyColor(getOneLineBitmapColor(bitmap));
	}
	/**
	 * 获取 Bitmap 的一行像素颜色
	 * @param bitmap
	 * @return ArrayList<Integer>
	 */
	private static ArrayList<Integer> getOneLineBitmapColor(Bitmap bitmap) {		
		ArrayList<Integer> bitmapColorList = new ArrayList<Integer>();
		
		if(bitmap == null) {
			return bitmapColorList;
		}

		int width = bitmap.getWidth();
		int[] pixels =new int[width * 1];
		// Reads only row y = 0: width pixels, with a stride of width, into pixels.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, 1);
		
		for (int j = 0; j < pixels.length; j++) {
			int pixColor = pixels[j];
			
			// Alpha is masked off and Color.rgb sets it to 0xFF, so pixel 0x80FF0000 counts as
			// 0xFFFF0000 and a fully transparent pixel counts as black, which is then dropped.
			int red = (pixColor & 0x00FF0000 ) >> 16;
            int green = (pixColor & 0x0000FF00) >> 8;
            int blue = (pixColor & 0x000000FF);
			int color = Color.rgb(red, green, blue);
			
			if(color != Color.WHITE && color != Color.BLACK) {
				bitmapColorList.add(color);
			}			
		}
		return bitmapColorList;
	}
	
	/**
	 * 获取 Bitmap 所有的颜色
	 * @param bitmap
	 * @return ArrayList<Integer>
	 */
	private static ArrayList<Integer> getAllBitmapColor(Bitmap bitmap) {
		ArrayList<Integer> bitmapColorList = new ArrayList<Integer>();
		
		if(bitmap == null) {
			return bitmapColorList;
		}
	
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels =new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height); 
		
		for (int j = 0; j < pixels.length; j++) {
			int pixColor = pixels[j];		
			
			int red = (pixColor & 0x00FF0000 ) >> 16;
            int green = (pixColor & 0x0000FF00) >> 8;
            int blue = (pixColor & 0x000000FF);
			int color = Color.rgb(red, green, blue);
			
			if(color != Color.WHITE && color != Color.BLACK) {
				bitmapColorList.add(color);
			}			
		}
		return bitmapColorList;
	}
	
	private static int getHighestFrequencyColor(ArrayList<Integer> bitmapColorList) {
		HashMap<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
		
		for (int color : bitmapColorList) {			
            if (hashMap.containsKey(color)) {
            	int total = hashMap.get(color) + 1 ;
            	hashMap.remove(color);
            	hashMap.put(color, total);
            } else {
            	hashMap.put(color, 1);
            }
		}
		
		int result = -1;
        int repeat = 0;
        
        for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
            int value = entry.getValue();
            // Strict < keeps the first colour reached with the top count; HashMap order is
            // unspecified, so among tied colours any one may win.
            if ( repeat < value) {
            	repeat = value;
            	result = entry.getKey();
            }
        }
        	
	    return result;		
	}

}
