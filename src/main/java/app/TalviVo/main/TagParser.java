package app.TalviVo.main;

import java.util.ArrayList;

public final class TagParser {
	
	public static String extractFromBuffer(ReceiveBuffer buffer, String cmdTag) {
    	String result = null;
    	byte[] buf = buffer.mBuffer;
    	int bufLen = buffer.mLength;
    	
    	String startTagString = '<' + cmdTag + '>';
    	String endTagString = "</" + cmdTag + '>';
    	byte[] startTag = startTagString.getBytes();
    	byte[] endTag = endTagString.getBytes();
    	
    	//不完整的命令，不处理
    	if (bufLen <= startTag.length + endTag.length) {
    		return result;
    	}
    	//输入参数必须以startTag开始
    	for(int i = 0; i < startTag.length; i++) {
    		if(startTag[i] != buf[i]) {
    			//丢弃指定标签之前的数据
    			result = discardUntilTag(buffer, cmdTag);
    			return result;
    		}
    	}

    	// 从startTag之后开始查找endTag，成功后buf[i]是endTag的起始地址
    	int startIndex = startTag.length;
    	int i = startIndex;
    	for (; i < bufLen - endTag.length + 1; i++) {
    		boolean found = true;
			if (buf[i] != endTag[0]) {
				continue;
			}
			for (int j = 1; j < endTag.length; ++j) {
    			if (buf[j + i] != endTag[j]) {
    				found = false;
    				break;
    			}
    		}

    		if (found == true) {
    			// 已找到endTag，取子串并copy剩余字符串到buffer
    			result = new String(buf, startIndex, i - startIndex);
    			int nextIndex = i + endTag.length;
    			for (int k = 0; k < bufLen - nextIndex; k++) {
    				buf[k] = buf[k + nextIndex];
    			}
    			buffer.mLength = bufLen - nextIndex;
    			buf[buffer.mLength] = 0;
    			
    			return result;
    		}
    	}
    	
    	return result;
    }
    
    public static String extractTag(String buffer, String cmdTag) {
    	return extractTagAt(buffer, cmdTag, 0);
    }
    
    private static String extractTagAt(String buffer, String cmdTag, int matchIndex) {
    	int matchCount = 0;
    	int searchFrom = 0;
    	String result = null;
    	String startTagString = '<' + cmdTag + '>';
    	String endTagString = "</" + cmdTag + '>';

    	int startIndex = buffer.indexOf(startTagString, searchFrom);
    	int endIndex = buffer.indexOf(endTagString, searchFrom + 1);
    	while (startIndex >= 0 && startIndex < endIndex) {
			if (matchCount == matchIndex) {
				// 取子串不包含开始结束标签
				result = buffer.substring(startIndex + startTagString.length(), endIndex);
				break;
			}
			matchCount++;
			// 下一次从上一个结束标签处继续查找
			searchFrom = endIndex;
			startIndex = buffer.indexOf(startTagString, searchFrom);
    		endIndex = buffer.indexOf(endTagString, searchFrom + 1);
		}
    	return result;
    }
    
    private static String discardUntilTag(ReceiveBuffer buffer, String cmdTag) {
    	String result = null;
    	byte[] buf = buffer.mBuffer;
    	int bufLen = buffer.mLength;
    	
    	String startTagString = '<' + cmdTag + '>';
    	byte[] startTag = startTagString.getBytes();
    	    	
    	for (int i = 0; i < bufLen - startTag.length + 1; i++) {
    		boolean found = true;
			if (buf[i] != startTag[0]) {
				continue;
			}
			for (int j = 1; j < startTag.length; ++j) {
    			if (buf[j + i] != startTag[j]) {
    				found = false;
    				break;
    			}
    		}

    		if (found == true) {
    			// 已找到startTag
    			for (int k = i; k < bufLen; k++) {
    				buf[k - i] = buf[k];
    			}
    			buffer.mLength = bufLen - i;
    			buf[buffer.mLength] = 0;
    			
    			return result;
    		}
    	}
    	
    	buffer.mLength = 0;
    	buf[buffer.mLength] = 0;
    	return result;
    }

    public static ArrayList<String> extractAllTags(String buffer, String cmdTag) {
    	ArrayList<String> result = new ArrayList<String>();
    	String strTag = null;
    	int matchIndex = 0;
    	do {
    		strTag = extractTagAt(buffer, cmdTag, matchIndex);
    		if (strTag != null) {
        		result.add(strTag);
    		}
    		matchIndex++;
    	} while(strTag != null);
    	
    	return result.size() > 0 ? result : null;
    }
}
