package app.launcher;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"UseValueOf", "DefaultLocale"})
/**
 * Utility class for String
 */
public class StringUtils {

    /**
     * Concatenates the elements of a string array by putting a separator
     * between each element.
     * 
     * @param r			string array
     * @return			string with separators inserted between the array elements
     */
    public static String join(String[] r){
    	String retval = "";
    	
    	if (r.length == 0) {
    		return retval;
    	}
    	
    	for(int i = 0; i < r.length; ++i) {
    		retval += r[i] + ConfigHolder2.decodeString("");
    	}
    	return retval.substring(0, retval.length() - 1);
    }
    
    /**
     * Concatenates the elements of a string array, putting a prefix in front of
     * each element and a separator behind it.
     * 
     * @param r			string array
     * @return			concatenated string without the trailing separator character
     */
    public static String wrapAndJoin(String[] r){
    	String retval = "";
    	
    	if (r.length == 0) {
    		return retval;
    	}
    	
    	for(int i = 0; i < r.length; ++i) {
    		retval += SecretHolder.xorDecode("") + r[i] + ConfigHolder2.decodeString("");
    	}
    	return retval.substring(0, retval.length() - 1);
    }
    
    /**
     * Converts an integer array to a string and concatenates the elements 
     * by inserting a separator between the integers.
     * 
     * @param r			integer array
     * @return			string representation of the array elements, separated by a separator	
     */
    public static String join(int[] r){
        String zBuffer = "";

        if(null == r){
            return zBuffer;
        }

        for(int idx = 0; idx < r.length; ++idx){
            zBuffer = zBuffer + r[idx] + "";

            if(idx < r.length - 1){
                zBuffer = zBuffer + SecretHolder.xorDecode(""); //separator
            }
        }

        return zBuffer;
    }

    /**
     * Replaces each occurrence of a given search string
     * within a given string.
     * 
     * @param s				base string
     * @param searchString	The CharSequence to search for.
     * @param targetChar	replacement
     * @return				string with all occurrences of the search string replaced
     */
    public static String replaceAll(String s, String searchString, String targetChar){
        StringBuffer zBuffer = new StringBuffer();
        int zPos0, zPos1;

        // Check, if the input String or the searchString is null or empty
        if(null == s || "".equals(s.trim())){
            return "";
        }

        if(null == searchString || "".equals(searchString)){
            return s;
        }

        if(null == targetChar){
            targetChar = "";
        }

        // Init position
        zPos0 = 0;
        zPos1 = s.indexOf(searchString, zPos0);
        while(zPos1 >= 0){
            // Get all parts of the source string from begin to searchString
            zBuffer.append(s.substring(zPos0, zPos1));
            // Append an empty (or want String) String
            zBuffer.append(targetChar);
            // Set new search offset
            zPos0 = zPos1 + searchString.length();
            // Search for the next occurrence of searchString
            zPos1 = s.indexOf(searchString, zPos0);
        }
        
        // Append the rest of the source string
        if(zPos0 <= s.length()){
            zBuffer.append(s.substring(zPos0, s.length()));
        }
        return zBuffer.toString();
    }

    /**
     * Returns the first match of a regular expression within a string.
     * 
     * @param s				base string
     * @param regex			regular expression
     * @return				the first match, or null if the string is blank or nothing matches
     */
    public static String findMatch(String s, String regex){
        if(null == s || "".equals(s.trim())){
            return null;
        }

        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(s);
        
        if(matcher.find()){
            return matcher.group();
        }
        
        return null;
    }

    /**
     * Cuts a number of characters from the right side of a string.
     * 
     * @param s						base string
     * @param numberOfCharacters	Number of characters to cut from the right end of the string	
     * @return						string after cutting a number of characters	
     */
    public static String dropLast(String s, int numberOfCharacters){
        
    	int len = s.length() - numberOfCharacters;
        
    	if(len < 0){
            return "";
        }
        return s.substring(0, len);
    }
    
    /**
     * Checks, if a character ic a letter (a-z,A-Z)
     * 
     * @param ch		character for check	
     * @return			true, if the input character is a letter
     */
    public static boolean isLetter(char ch) {
        return isLetter((int)ch);
    }
    
    /**
     * Checks, if a character ic a letter (a-z,A-Z)
     * 
     * @param ch		character for check	
     * @return			true, if the input character is a letter
     */
    public static boolean isLetter(int ch) {
        return (( 64 < ch && ch<  91)    //A-Z
        					|| (96 < ch && ch< 123)); //a-z
    }
    
    /**
     * Checks, if a character ic a number (0-9)
     * 
     * @param ch		character for check	
     * @return			true, if the input character is a number
     */
    public static boolean isDigit(char ch) {
        return isDigit((int)ch);
    }
    
    /**
     * Checks, if a character ic a number (0-9)
     * 
     * @param ch		character for check	
     * @return			true, if the input character is a number
     */
    public static boolean isDigit(int ch) {
        return (('0'<=ch && ch<= '9'));
    }
    
    /**
     * Returns a string containing only alphanumeric (0-9,a-z,A-Z) characters. 
     * All other characters are removed.
     * 
     * @param s		base string
     * @return		string with only alphanumeric characters
     */
    public static String extractAlphanumeric(String s) {

    	String ret = "";

        int l = isBlank(s) ? 0 : s.length();
        
        for(int i = 0; i < l; i++) {
            char c = s.charAt(i);
            if ((isLetter(c)) || (isDigit(c))) {
                ret = ret + c;
            }
        }
        
        return nullToEmpty(ret);
    }

    public static String nullToEmpty(String s) {
        return s != null ? s : "";
    }

    /**
     * Removes blanks from String fields. 
     * 
     * @param t		some arbitrary object
     * @return		object with trimmed String fields
     */
    public static Object trimStringFields(Object t) {
        if (t == null) return null;

        try {
        	Field[] field = t.getClass().getFields();
            
            for (int i = 0; i < field.length; i++) {
                Object fld = field[i].get(t);
                if (fld instanceof String && !Modifier.isFinal(field[i].getModifiers())) {
                    String s = (String)fld;
                    field[i].set(t, s.trim());
                }
            }
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the boolean value of a string field
     * Null or the empty string are translated
     *   to false.
     * 
     * @param s		some arbitrary, String field
     * @return		boolean value of a string field	
     */
    public static boolean toBoolean(String s) {
        if (isBlank(s)) return false;
        s = s.trim();
        
        return Boolean.parseBoolean(s);
    }

    /**
     * Checks, if a string contains characters other than blanks (_ \t \n \f \r \r).
     * 
     * @param s		some string
     * @return		true, if there are characters different from blanks
     */
    public static boolean hasText(String s) {
        return s != null && !s.equals("") && !s.trim().equals("");
    }
    
    /**
     * Checks, if a string contains only blanks (_ \t \n \f \r \r) or is the null or
     * the empty string.
     * 
     * @param s		some String
     * @return		true, if the string contains only blanks, false otherwise
     */
    public static boolean isBlank(String s) {
        return s == null || s.equals("") || s.trim().equals("");
    }
    
    public static boolean isNotTrue(String s) {
        return (isBlank(s) || (!s.trim().equalsIgnoreCase(SecretHolder.xorDecode(""))));
    }
    
    /**
     * Returns the double value of a string field<br>
     *   Null or the empty string are translated
     *   to 0
     * 
     * @param x			some String field
     * @return		double value od a String field	
     */
    public static double toDouble(String x) {
        if (isBlank(x)) return 0;

        String matchStr = findMatch(x, SecretHolder.xorDecode(""));
        String x2;
        
        if (isBlank(matchStr)) {
            matchStr = findMatch(x, ConfigHolder2.decodeString(""));
            if (isBlank(matchStr)) return 0;
            x2 = matchStr + SecretHolder.xorDecode("");
        } else {
        	x2 = matchStr;
        }
        
        return Double.parseDouble(x2);
    }
    
    /**
     * Returns the double value of a string field after removing leading zeros.
     * 
     * @param x		some String field
     * @param def	return value in case of a blank or invalid string
     * @return		double value of a String field
     */
    public static double toDouble(String x, double def) {
        if (isBlank(x)) return def;

        try {
            String x2 = trimLeading(x.trim(), '0');

            if (isBlank(x2)) {
                x2 = ConfigHolder2.decodeString("");
            }

            return Double.parseDouble(x2);
        } catch (Exception ex) {
            return def;
        }
    }
    
    /**
     * Returns the float value  a string field<br>
     *   Null or the empty string are translated
     *   to the default value
     * 
     * @param x		some String field
     * @param def	return value in case of an invalid string format
     * @return		float value od a String field	
     */
    public static float toFloat(String x, float def) {
        if (isBlank(x)) return def;
        float f;

        try {
            x = x.trim();

            String x2 = trimLeading(x, '0');

            if (isBlank(x2)) {
                x2 = SecretHolder.xorDecode("");
            }

            f = Float.parseFloat(x2);
        } catch (Exception ex) {
            return def;
        }

        return f;
    }


    /**
     * Returns the integer value a string field {@code x}
     * with default return value {@code def}, if the 
     * conversion fails (in case of null or the empty string).
     * 
     * @param x		some String field
     * @param def	return value
     * @return		integer value od a String field
     */
    public static int toInt(String x, int def) {
        return toInt(x, def, false);
    }
    
    /**
     * Returns the integer value a string field
     * with default return value, if the 
     * conversion fails (in case of null or the empty string).
     * 
     * @param x		some String field
     * @param def	return value
     * @param ignoreDecimalCharSeparators	if true, only the part in front of the first '.' is considered
     * @return		integer value od a String field
     */
    public static int toInt(String x, int def, boolean ignoreDecimalCharSeparators) {
        if (isBlank(x)) return def;
        
        try {
            if (ignoreDecimalCharSeparators) {
            	int i = x.indexOf('.');
            	if (i == 0) {
            		x = ConfigHolder2.decodeString("");
            	} else if (i > 0) {
                    x = safeSubstring(x, 0, i, SecretHolder.xorDecode(""));
            	}
            }
            
            x = x.trim();
            
            String x2 = trimLeading(x, '0');
            
            if (isBlank(x2)) x2 = ConfigHolder2.decodeString("");
            
            return Integer.parseInt(x2);
        } catch (Exception ex) {
            return def;
        }
    }
    
    /**
     * Returns the long value a string field {@code x}
     * with default return value {@code def}, if the
     * conversion fails (in case of null or the empty string).
     *
     * @param x		some String field
     * @param def	return value
     * @return		long value od a String field
     */
    public static long toLong(String x, long def) {
        return toLong(x, def, false);
    }
    
    
    /**
     * Returns the long value a string field {@code x}
     * with default return value {@code def}, if the
     * conversion fails (in case of null or the empty string).
     *
     * @param x		some String field
     * @param def	return value
     * @param ignoreDecimalCharSeparators	if true, only the part in front of the first '.' is considered
     * @return		long value od a String field
     */
    public static long toLong(String x, long def, boolean ignoreDecimalCharSeparators) {
        if (isBlank(x)) return def;
        long l;

        try {

            if (ignoreDecimalCharSeparators) {
                int i = x.indexOf('.');
                if (i == 0) {
                    x = ConfigHolder2.decodeString("");
                } else if (i > 0) {
                    x = safeSubstring(x, 0, i, SecretHolder.xorDecode(""));
                }
            }

            x = x.trim();

            String x2 = trimLeading(x, '0');

            if (isBlank(x2)) x2 = ConfigHolder2.decodeString("");

            l = Long.parseLong(x2);
        } catch (Exception ex) {
            return def;
        }
        return l;
    }

    /**
     * Truncates a string, if the string contains more width units than allowed.
     * Characters below U+0080 count as one unit, all others as two.
     * 
     * @param s			some string
     * @param maxWidth	maximum number of width units
     * @return			truncated string, with a marker appended if characters were dropped
     */
    public static String truncateByWidth(String s, int maxWidth) {
        if (!hasText(s)) {
            return "";
        }
        if (maxWidth <= 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        char[] chars = s.toCharArray();
        int width = 0;
        for (int i = 0; i < chars.length; i++) {
            int newWidth = (chars[i] < '\u0080' ? 1 : 2) + width;
            if (newWidth <= maxWidth) {
                sb.append(chars[i]);
                width = newWidth;
            } else {
                break;
            }
        }
        if (sb.length() < s.length()) {
            sb.append(ConfigHolder2.decodeString(""));
        }
        return sb.toString();
    }
    
    /**
     * Truncates a string, if the string length exceeds a specified value.
     * 
     * @param x		some string
     * @param n		limit for the string length
     * @return		truncated string if the string length exceeds the specified limit.
     * 				Otherwise the unchanged string is returned. In case of null the
     * 				empty string is returned.
     */
    public static String truncate(String x, int n) {
        String x2 = x;
        
        if (x2 == null) {
        	return "";
        }
        
        if (x2.length() > n) {
            x2 = x2.substring(0, n - 1) + SecretHolder.xorDecode("");
        }
        return x2;
    }

    /**
     * Same as trimLeading, but supports multi char pattern.
     *  
     * Removes leading instances of {@code pattern} from the source string,
     * but never strips the string down to less than the pattern itself.
     * @param x			source string
     * @param pattern	prefix to remove
     * @return			string without the leading pattern instances
     */
    public static String stripPrefix(String x, String pattern) {
        if (x == null || x.length() <= 0) {
            return x;
        }
        
        if ((pattern == null) || pattern.length() <= 0) {
    		return x;
        } else {
        	String xt = x;
	        while ( xt.length() > pattern.length()
	        		&& xt.startsWith(pattern))
	        {
	        	if (xt.length() > pattern.length()) {
	        		xt = xt.substring(pattern.length());        		
	        	}
	        }	
	        return xt;
        }
    }
    
    /**
     * Removes leading characters (e.g. 0 from a number) from a string.
     * Ignores entries of following blocks of not matching characters.
     * 
     * @param x		some string
     * @param c		char to remove
     * @return		string without the leading characters, null if the string consists only of them
     */
    public static String trimLeading(String x, char c) {
        if (x == null || x.length() <= 0) {
            return x;
        }

        int i_first_non_matching = -1;
        for (int i = 0; i < x.length(); ++i) {
          if (x.charAt(i) != c) {
              i_first_non_matching = i;
              break;
          }
        }

        String x2 = null;
        
        if (i_first_non_matching >= 0) {
            x2 = x.substring(i_first_non_matching);        	
        }
        
        return x2;
    }
    
    /**
     * Finds the index of the first occurrence within a set of substrings in a given input string,
     * which begins at {@code fromIndex}.
     * 
     * @param x
     * @param strs
     * @param fromIndex
     * @return
     */
    public static int indexOfFirst(String x, String[] strs, int fromIndex){
    	
    	if(	(null == x)
    		||(null == strs)
    		||(strs.length <= 0)
    		||(fromIndex >= x.length())){
    		return -1;
    	} else {    		
    		if (fromIndex < 0) {
    			fromIndex = 0;
    		}
    	}
    	
    	int[] pos = new int[strs.length];
    	int p = 0;    	
	    for(int i = 0; i < strs.length; ++i){
	    	pos[i] = (null == strs[i]||("".equals(strs[i].trim())))
	    				? -1
	    				: x.indexOf(strs[i], fromIndex);
	        if(-1 == pos[p]
	        	||(  pos[i] >= 0
	        		&& pos[i] <= pos[p]
	        		&&(  pos[i] != pos[p]
	        			||strs[i].length() > strs[p].length()))){
	        	p = i;
	        }
	    }
    	return pos[p];
    }

    /**
     * Converts a string to camelcase.
     * @param str				subject string
     * @param preserveCase		true, if the case of the rest of each word is kept, false to lower it
     * @return					string in camelcase
     */
    public  static String toCamelCase(String str, boolean preserveCase){
    	
    	if(null == str || "".equals(str.trim()))
    		return "";
    	
    	String s = str.trim();
    	if (!preserveCase) {
	    	s = s.toLowerCase();
    	}
    	
	    StringBuilder camelCaseString = new StringBuilder(s.length());	    
	    for (StringTokenizer st = new StringTokenizer(s, ConfigHolder2.decodeString("")); st.hasMoreTokens();) {
	        String toProcess = st.nextToken();
	        camelCaseString.append(Character.toUpperCase(toProcess.charAt(0)));
	        if (toProcess.length() > 1){
		        camelCaseString.append(toProcess.substring(1));
	        }
	    }
	    return camelCaseString.toString();
    }
    
    /**
     * Converts a string to camelcase with lower case in the rest of the string after the initial
     * upper case character of each word.
     * @param str		subject string
     * @return			string in camelcase with upper case at each word start, lower case in the rest
     * 					of the string
     */
    public  static String camelCase(String str){
    	String s = str;	  
    	if(null == s || "".equals(s.trim()))
    		return "";
    	return toCamelCase(s, false);
    }

    public static String convertNewlines(String str, int type) throws Exception {

        String s = "";

        try {
            int len = str.length();

            StringBuffer sb = new StringBuffer(len);

            if (type == 0) {

                for (int i = 0; i <= len - 1; i++) {

                    if (str.charAt(i) != '\n') // line feed            
                        sb.append(str.charAt(i));

                    else

                        sb.append(ConfigHolder2.decodeString(""));

                }

            }

            if (type == 1) {

                for (int i = 0; i <= len - 1; i++) {

                    if (str.charAt(i) != '\n') // line feed          

                        sb.append(str.charAt(i));

                    else {

                        sb.append(SecretHolder.xorDecode(""));
                        sb.append(ConfigHolder2.decodeString(""));

                    }

                }

            }

            if (type == 2) {

                for (int i = 0; i <= len - 1; i++) {

                    if (str.charAt(i) != '\n') // line feed         

                        sb.append(str.charAt(i));

                    else {

                        sb.append(SecretHolder.xorDecode(""));

                    }

                }
            }

            s = sb.toString();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return s;

    }

    public static String truncateUtf8(String p_input, int p_len) {
        String v_return = "";
        int v_num_bytes = 0;
        int v_i = 0;
        if (p_input.getBytes().length > (p_len * 2)) {
            // collect characters until the byte budget is reached
            while (v_i < p_input.length()) {
                v_return += p_input.substring(v_i, v_i + 1);
                v_num_bytes += p_input.substring(v_i, v_i + 1).getBytes().length;
                if (v_num_bytes >= (p_len * 2))
                    break;
                v_i++;
            }
            return v_return + ConfigHolder2.decodeString("");
        } else {
            return p_input;
        }

    }


    public static String formatNumber(String number) {
        DecimalFormat formatter = new DecimalFormat(SecretHolder.xorDecode(""));
        long x = Long.parseLong(number);
        return formatter.format(x);
    }

    public static String xorDecode(String encoded) {
        char[] decoded = new char[encoded.length()];
        // characters are XORed alternately with two keys, starting from the end
        for (int i = encoded.length() - 1; i >= 0; i--)  {
            decoded[i] = (char) (encoded.charAt(i) ^ 0x65);
            if (--i < 0)
                break;

            decoded[i] = (char) (encoded.charAt(i) ^ 0x34);
        }
        return new String(decoded);
    }

    public static String firstNonBlank(String... strings) {
        if(strings == null || strings.length <= 0) return "";
        String firstHasText = null;
        for (String s : strings) {
            if (StringUtils.hasText(s)) {
                firstHasText = s;
                break;
            }
        }
        return (StringUtils.hasText(firstHasText)) ? firstHasText : "";
    }

    public static String lookup(int row, int col) {
        return (new String[][] {
            {SecretHolder.xorDecode("")}, //0
            {ConfigHolder2.decodeString(""), SecretHolder.xorDecode("")}, //1
            {ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString("") }, //2
            {SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString("")}, //3
            {SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode("")}, //4
            {ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), 
                ConfigHolder2.decodeString(""), SecretHolder.xorDecode("")}, //5
            {ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), 
                ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString("")}, //6
            {SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), 
                SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString("")}, //7
            {SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), 
                SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode("")}, //8
            {ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), 
                ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), 
                    ConfigHolder2.decodeString(""), SecretHolder.xorDecode("")}, //9
            {ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), 
                ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), 
                    ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString("")}, //10
            {SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), 
                SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), 
                    SecretHolder.xorDecode(""), ConfigHolder2.decodeString(""), SecretHolder.xorDecode(""), ConfigHolder2.decodeString("")}, //11
        })[row][col];
    }

    public static void main(String[] args){
        String s = SecretHolder.xorDecode("");
        System.out.println(ConfigHolder2.decodeString(""));
        String[] toks = StringUtils.tokenize(s, SecretHolder.xorDecode(""));
        for(int i = 0; i < toks.length; i++)
            System.out.println(ConfigHolder2.decodeString("") + toks[i] + SecretHolder.xorDecode(""));
        System.out.println(ConfigHolder2.decodeString(""));
        String[] tokens = StringUtils.split(s, SecretHolder.xorDecode(""));
        for(int i = 0; i < tokens.length; i++)
            System.out.println(ConfigHolder2.decodeString("") + tokens[i] + SecretHolder.xorDecode(""));
    }

    /**
     * Splits a string into an array of strings. This method uses StringTokenizer.
     *
     * @param x				base string
     * @param delim			split pattern
     * @return				array of strings
     */
    public static String[] tokenize(String x, String delim){
        //Check, if the input arguments are null or empty
        if(null == x || "".equals(x.trim())){
            return new String[0];
        } else if (null == delim || "".equals(delim.trim())){
            return new String[] {x};
        }

        String[] tokens = new String[0];
        StringTokenizer st = new StringTokenizer(x, delim);

        ArrayList tok = new ArrayList();
        try{
            while (st.hasMoreElements()) {
                tok.add(st.nextToken());
            }

            tokens = new String[tok.size()];

            for(int i = 0; i < tokens.length; i++){
                tokens[i] = (String)tok.get(i);
            }
        } catch (Exception ex) {
            return new String[0];
        }
        return tokens;
    }

    /**
     * Splits a string into an array of strings, using a fixed size (based on the implementation of split)
     * 
     * @param x				base string
     * @param delim			split pattern
     * @param maxLen		size of the result array
     * @return				array of strings
     */
    public static String[] splitFixed(String x, String delim, int maxLen){
        String[] tokens;
        
        if (maxLen <= 0) {
    		return new String[0];
        }
        
        String t[] = split(x, delim);
        
        tokens = new String[maxLen];
        int t_idx = 0;
        for (int i = 0; i < maxLen; ++i) {
        	if (t_idx >= t.length) {
                tokens[i] = "";        		
        	} else {
                tokens[i] = t[t_idx++]; 
        	}
        }
        return tokens;
    }
    
    /**
     * Splits a string into an array of strings, using a maximum matches parameter 
     * (based on the implementation of tokenize via StringTokenizer).
     * 
     * @param x				base string
     * @param delim			split pattern
     * @param maxLen		maximum number of splits
     * @return				array of strings
     */
    public static String[] splitLimit(String x, String delim, int maxLen){
        String[] tokens;
        
        if (maxLen <= 0) {
    		return new String[0];
        }
        
        String t[] = tokenize(x, delim);
        
        tokens = new String[maxLen];
        int t_idx = 0;
        for (int i = 0; i < maxLen; ++i) {
        	if (t_idx >= t.length) {
                tokens[i] = "";        		
        	} else {
                tokens[i] = t[t_idx++]; 
        	}        	
        }

        //apply remaining tokens to last token
        while(t_idx < t.length){
        	tokens[tokens.length - 1] += delim + t[t_idx++];
        }
        
        return tokens;
    }
    
    
    /**
     * Chunks a string into {@code nChunks} strings of {@code chunkSize} characters each
     * 
     * @param x				base string
     * @param chunkSize
     * @param nChunks
     * @return				array of strings
     */
    public static String[] chunk(String x, int chunkSize, int nChunks){
        String[] chunks;
        
        if (chunkSize <= 0) {
        	chunkSize = 1;
        }
        
        if (nChunks <= 0) {
	    	return new String[0];
        }
        
        chunks = new String[nChunks];
        
        for (int i = 0; i < chunks.length; ++i) {        	
        	chunks[i] = safeSubstring(x, i * chunkSize, (i + 1) * chunkSize, "");
        }
        return chunks;
    }
    
    /**
     * Splits a string at each occurrence of a delimiter. The parts are trimmed.
     * 
     * @param x				base string
     * @param delim			delimiter
     * @return				array of strings
     */
    public static String[] split(String x, String delim){
        
        if (StringUtils.isBlank(x)) {
            return new String[0];
        }
        
        if(StringUtils.isBlank(delim) || x.indexOf(delim.trim()) == -1) {		  
            return new String[] {x};
      }

      x = x.trim();
      delim = delim.trim();
      //tokens are collected in an array list first
      List splitlist = new ArrayList();
      int idx0, idx1;  //positions for search offset within the string
      idx0 = 0;
      idx1 = x.indexOf(delim, idx0);
      String seg;
      while(idx1 >= 0){
        //Get all parts of the source string from begin to searchString
          seg = x.substring(idx0, idx1);
          //Set new search offset
          idx0 = idx1 + delim.length();
          //Search for the next occurrence of delim
          idx1 = x.indexOf(delim, idx0);

          splitlist.add(StringUtils.nullToEmpty(seg).trim());
      }
      //Append the rest of the source string
      if(idx0 <= x.length()){
          splitlist.add(StringUtils.nullToEmpty(x.substring(idx0, x.length())).trim());
      }

      String[] splits = new String[splitlist.size()];

      for(int i = 0; i < splits.length; i++){
          splits[i] = (String)splitlist.get(i);
      }

      return splits;
    }

    /**
     * Splits a string into a list of strings. This method uses StringTokenizer.
     * Blank entries are removed, i.e. the delimiter may appear multiple times
     * consecutively within the string, without gaps (empty string) being added
     * to the output.
     *
     * @param x				base string
     * @param delim			split pattern
     * @return				list of strings
     */
    public static List<String> splitNonBlank(String x, String delim){

        if (StringUtils.isBlank(x)) {
            return new ArrayList<String>(0);
        }

        if(delim == null){
        	List<String> singleton = new ArrayList<String>();
        	singleton.add(x);
            return singleton;
        }

        List<String> splitlist = new ArrayList<String>();

        StringTokenizer st = new StringTokenizer(x, delim);

        try{
            //Non-empty entries are selected from the tokenized string
            String entry;
        	while (st.hasMoreElements()) {

        		//insert entry if not blank
        		entry = st.nextToken();
        		if (StringUtils.hasText(entry)) {
        			splitlist.add(entry.trim());
        		}
        	}
        } catch (Exception ex) {
           splitlist = new ArrayList<String>(0);
        }

        return splitlist;
    }
  
    public static int indexOfIgnoreCase(String str, String searchStr,int fromIndex)
    {
    	return str.toLowerCase().indexOf(searchStr.toLowerCase(),fromIndex);
    }

	/**
	 * Returns the number of bytes in a string. Returns 0 for blank arguments
	 * @param str	some string
	 * @return		number of bytes in {@code str}
	 */
    public static int byteLength(String str) {
        return  isBlank(str)
        			? 0
        			: str.getBytes().length;
    	}
    
	/**
	 * Returns the number of bytes of a string in a specified charset. 
	 * Returns 0 for blank arguments.
	 *  
	 * @param str				some string
	 * @param charsetName		name of character set			
	 * @return	number of bytes	of {@code str} in character set {@code charsetName}
	 */
	public static int byteLength(String str, String charsetName) 
		throws UnsupportedEncodingException{
				return  isBlank(str)
						? byteLength(str)
						: str.getBytes(charsetName).length; 
		}
	
	  public static String truncateToByteLength(String str, int offset, int maxBlen) { 
		  if(str == null || offset < 0) {
			  return str;
		  }
		  if(offset > str.length()){
			  return "";
		  }
		  int j = offset + maxBlen;
		  if(j > str.length()){
			  j = str.length();
		  }
		  String s = safeSubstring(str, offset, j, str);
		  while(s!= null && s.getBytes().length> maxBlen){
			  j = j - 1;
			  s = safeSubstring(str, offset, j, str);
		  }
		  
		  return s;
		}

		/**
		 * Returns the substring of a string between the specified indices.
		 * The substring begins at the specified {@code startIndex} and extends to
		 * the character at index {@code endIndex}-1. If {@code startIndex} equals 
		 * {@code endIndex}, the empty string is returned.
		 * If the string is null, an index lies outside the string or the substring
		 * cannot be computed, {@code buf} is returned.

		 * @param s				input string
		 * @param startIndex	start index
		 * @param endIndex		end index
		 * @param buf			default return value
		 * @return				substring of {@code s}, if it can be computed, {@code buf} otherwise
		 */
	    public static String safeSubstring(String s, int startIndex, int endIndex, String buf) {
	        if (s == null || startIndex < 0 || startIndex > s.length()
	        		|| endIndex < 0 || endIndex > s.length()) {
	        	return buf;
	        }
	        
	        String ret = null;
	        try {
	        	ret = s.substring(startIndex, endIndex);
	        }catch(Exception x) {
	        	ret = buf;
	        }
			 
	        return ret;
	    }
	    
	    public static String safeSubstring(String s, int startIndex, String defaultSubstring) {
	        if (s == null || startIndex < 0 || startIndex > s.length()) {
	        	return defaultSubstring;
	        }
	        String ret = null;
	        try {
	        	ret = s.substring(startIndex);
	        }catch(Exception x) {
	        	ret = defaultSubstring;
	        }
	        return ret;
	    }

	    /**
	     * Pads a string on the right to a defined length. The string is truncated, if it's length exceeds the defined size
	     * and truncation is allowed.
	     * 
	     * @param s				input string
	     * @param size			size of the padded string
	     * @param padChar		pad character
	     * @param trim			true, if blanks should be removed from the input string 
	     * @param failOnSizeExceeded	true, if it is an error to give a non-null input string
	     * 						longer than the specified length and false, if the string should simply
	     * 						be returned unchanged in that case
	     * @param truncate		true, if it is acceptable, that the string tail is truncated 
	     * 						in case of a input string longer than maximum size, false, if 
	     * 						truncation is not acceptable. failOnSizeExceeded has an effect only, 
	     * 						if truncate is false.		
	     *	
	     * @return				right-padded string according tho the specifications
	     */
		public static String pad(String s, int size, char padChar, boolean trim, boolean failOnSizeExceeded, boolean truncate)
		{
		  if (s == null) { s = ""; }
		  if (trim) s = s.trim();
		  if (s.length() >= size) {
			  if (truncate) {
				  if (s.length() != size) {
					  s = s.substring(0, size);
				  }				  
			  } else if (failOnSizeExceeded) {
				  if (s.length()>size) {
					  throw new IllegalArgumentException(ConfigHolder2.decodeString("") + size + SecretHolder.xorDecode("") + s.length());
				  }
			  }
		      return s;
		  }  
		  StringBuffer sb = new StringBuffer(size);
		  sb.append(s);
		  while (sb.length() < size) {
		    sb.append(padChar);
		  }
		  s = sb.toString();
		  
		  return  (s != null)
				  	? s
					: "";
		 
		}

		/**
		 * Returns {@code true}, if the strings are equal. Equality of strings can
		 * be checked with empty- and null-safety.
		 * 
		 * If the parameter {@code nullSafe} is true, null-safety is applied: Two strings are
		 * <<null-safe equal>> if both strings are null or no string is null and the strings have 
		 * the same character sequence.
		 * 
		 * If the parameter {@code trim} is true, a <<trim-safe equality>> is used: Two strings are
		 * equal, of both are blank (empty or trim to empty) or both strings have the same character
		 * sequence
		 * 
		 * If {@code ignoreCase} is true, the comparison ignores case
		 * @param a				some string
		 * @param b				another string
		 * @param nullSafe		true, if the null safety should be applied
		 * @param trim			true, if all blanks should be treated as if they were empty		
		 * @param ignoreCase	ignore case when checking for equality
		 * @return	true for null-safe equal, false if no
		 */
		public static boolean equalsWithOptions (String a, String b, boolean nullSafe, boolean trim, boolean ignoreCase) {
			if(!nullSafe) {
				if(a == null || b == null) 
					return false;
			} else if(a == null && b == null) {
				return true;
			} else if(a == null && b != null){
				return false;
			} else if (b == null && a != null) {
				return false;
			}
			
			a = a == null ? "" : a;
			b = b == null ? "" : b;
			
			
			//NOTE: if not case sensitive, use equalsIgnoreCase
			if (trim) {
				a = a.trim();
				b = b.trim();
			}
			
			if(ignoreCase) {
				return a.equalsIgnoreCase(b);
			}
			return a.equals(b);
		}

		public static boolean equalsIgnoreCaseTrimmed(String a, String b) {
			return StringUtils.equalsWithOptions(a,b,false,true,true);
		}
		
		public static boolean notEqualsIgnoreCaseTrimmed(String a, String b) {
			return !StringUtils.equalsWithOptions(a,b,false,true,true);
		}
		
		/**
		 * Returns true, if the string instances are not equal. See {@link #equalsWithOptions}
		 * @param a	some string
		 * @param b	another string
		 * @param nullSafe
		 * @param trim
		 * @param ignoreCase
		 * @return	 true, if the string instances are not equal
		 */
		public static boolean notEquals (String a, String b, boolean nullSafe, boolean trim, boolean ignoreCase) {
			return !StringUtils.equalsWithOptions(a,b,nullSafe,trim,ignoreCase);
		}
		
		/**
		 * Returns the character of s at index i, if i is a valid index
		 * @param s			input string
		 * @param i			index
		 * @param defaultChar	default return value
		 * @return			return character
		 */
		public static char charAtOr(String s, int i, char defaultChar) {
			if (s == null || i < 0 || i >= s.length()) {
				return defaultChar;
			}
			return s.charAt(i);
		}
	
	public static String trimOrEmpty(String str) {
		if (str == null)
			return "";
		return str.trim();
	}

}
