/*
 * Copies values into and between plain Java objects by reflection. The map path (mapList2BeanList,
 * copyMap2Bean) walks every declared field of the bean's class and its superclasses. It looks each
 * field up in the map by its name or the underscore form of it, and stores the value after
 * converting it to the field's primitive, wrapper or String type. The object path
 * (copyPropertiesExclude, copyPropertiesInclude) pairs getter-like methods on the source with
 * same-named setters on the target, and skips nulls and empty collections. convertVal, isBasicType
 * and isIgnoreProperty serve the map path, and findMethodByName serves the object path.
 */
package com.velvotix.app.customer.utils;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * JavaBean工具类
 *
 */
@SuppressLint("DefaultLocale")
public class BeanUtil {
	
	private static final String TAG = "BeanUtil";
	/**
	 * Holds the eight primitive types and their wrappers. isBasicType compares against this list
	 * by identity, and convertVal has a branch for each pair.
	 */
	private static List<Class<?>> basicTypes = new ArrayList<Class<?>>();
	static{
		basicTypes.add(Boolean.class);
		basicTypes.add(boolean.class);
		basicTypes.add(Byte.class);
		basicTypes.add(byte.class);
		basicTypes.add(Character.class);
		basicTypes.add(char.class);
		basicTypes.add(Short.class);
		basicTypes.add(short.class);
		basicTypes.add(Integer.class);
		basicTypes.add(int.class);
		basicTypes.add(Float.class);
		basicTypes.add(float.class);
		basicTypes.add(Double.class);
		basicTypes.add(double.class);
		basicTypes.add(Long.class);
		basicTypes.add(long.class);
	}
	
	/**
	 * 功能描述：将Map列表对象转换成bean对象列表
	 * @param mapList
	 * @param beanList
	 * @param clazz
	 * @param ignoreProperty 忽略的属性名
	 * @return void
	 */
	public static void mapList2BeanList(List<Map<String,Object>> mapList, List beanList,
										Class<?> clazz, String[] ignoreProperty, boolean is2UnderLine)
			throws Exception{
		// Each map yields a new bean from clazz.newInstance, so clazz needs an accessible
		// no-argument constructor. Beans are appended in map order. If one map fails, the loop
		// stops with the earlier beans already added.
		for(Map<String,Object> tempMap : mapList){
			Object bean = clazz.newInstance();
			copyMap2Bean(tempMap, bean, ignoreProperty, is2UnderLine);
			beanList.add(bean);
		}
	}
	/**
	 * 功能描述：将Map对象转换成bean对象
	 * @param map
	 * @param bean
	 * @param ignoreProperty 忽略的属性名
	 * @return void
	 */
	public static void copyMap2Bean(Map<String,Object> map, Object bean, String[] ignoreProperty, boolean is2UnderLine)
		throws Exception{
		try{
			List<Field> fieldList = new ArrayList<Field>();
			// Fields come from the bean's own class first and then from each superclass up to
			// Object, so a name declared at two levels is filled at both levels.
			fieldList = getAllFields(bean.getClass(), fieldList);		//获取所有属性列表【包括父类属性】
			for(Field field : fieldList){
				field.setAccessible(true);
				String fName = field.getName();
				if(is2UnderLine){
					// With is2UnderLine, the map key becomes StringUtil.camelToUnderline of the
					// field name, and the ignore list is checked against that converted name too.
					fName = StringUtil.camelToUnderline(fName);
				}
				Object value = map.get(fName);
				// A missing key or a null value leaves the field untouched.
				if(!isIgnoreProperty(ignoreProperty, fName) && value != null){
					Class<?> typeClass = field.getType();
					Object convertedValue = null;
					// Primitive and wrapper fields go through convertVal. String fields take
					// String.valueOf of the value. Any other field type is skipped.
					if(isBasicType(typeClass)){						//基本类型，需要转换
						convertedValue = convertVal(typeClass, value);
						if(convertedValue == null){					//转换的值为null，则跳过，不进行赋值【避免出现空指针异常】
							continue;
						}
					}else{
						if(typeClass == String.class){				//类型为String的话
							convertedValue = String.valueOf(value);
						}else{
							continue;
						}
					}
					// For a primitive field, Field.set unboxes the wrapper that convertVal
					// returned. For example, map value "12" on an int field becomes Integer 12 and
					// is stored as 12.
					field.set(bean, convertedValue);				//将属性值赋值给javabean
				}
			}
		}catch(Exception e){
			// The exception is logged and rethrown, so a conversion failure aborts the copy with
			// the earlier fields already set.
			LogUtil.e(TAG, "", e);
			throw e;
		}
	}
	/**
	 * 获取一个类中显式声明的所有属性列表【包括父类中和属性】
	 * @param clazz
	 * @param fieldList
	 * @return
	 */
	private static List<Field> getAllFields(Class<?> clazz, List<Field> fieldList){
		Field[] fields = clazz.getDeclaredFields();
		if(fields != null){
			for(Field field : fields){
				fieldList.add(field);
			}
		}
		// Recursion stops at Object, whose getSuperclass is null. The same list is filled and
		// returned at every level.
		if(clazz.getSuperclass() != null){
			return getAllFields(clazz.getSuperclass(), fieldList);
		}else{
			return fieldList;
		}
	}
	/**
	 * 判断是否是基本类型【包括包装类Integer、Long等】
	 * @param type
	 * @return
	 */
	private static boolean isBasicType(Class<?> type){
		for(Class<?> clazz : basicTypes){
			if(type == clazz){
				return true;
			}
		}
		return false;
	}
	/**
	 * 将指定对象值按指定类型进行转换
	 * @param clazz
	 * @param val
	 * @return
	 */
	private static Object convertVal(Class<?> clazz, Object val){
		// A null value, or a value whose text is "null" in any letter case, yields null, which
		// copyMap2Bean treats as a skip.
		if(val == null || val.toString().equalsIgnoreCase("null")){
			return null;
		}
		String str = String.valueOf(val);
		if(StringUtil.isNull(str)){
			return null;
		}
		str = str.trim();
		// The text is trimmed before parsing. " 42 " on an int field gives 42, while "4x" throws
		// NumberFormatException out to the caller. Boolean.valueOf returns true only for "true" in
		// any case, so "yes" gives false. A char field takes the first character.
		if(clazz == Integer.class || clazz == int.class){
			return Integer.valueOf(str);
		}else if(clazz == Boolean.class || clazz == boolean.class){
			return Boolean.valueOf(str);
		}else if(clazz == Byte.class || clazz == byte.class){
			return Byte.valueOf(str);
		}else if(clazz == Character.class || clazz == char.class){
			return str.charAt(0);
		}else if(clazz == Short.class || clazz == short.class){
			return Short.valueOf(str);
		}else if(clazz == Float.class || clazz == float.class){
			return Float.valueOf(str);
		}else if(clazz == Double.class || clazz == double.class){
			return Double.valueOf(str);
		}else if(clazz == Long.class || clazz == long.class){
			return Long.valueOf(str);
		}
		return val;
	}
	/**
	 * 判断属性名称是否在忽略列表中
	 * @param ignore
	 * @param property
	 * @return
	 */
	private static boolean isIgnoreProperty(String[] ignore, String property){
		boolean found = false;
		if(ignore != null){
			for(String ignoreName : ignore){
				// Ignore names are trimmed before the comparison, but the property name is
				// compared as given and case-sensitively. A null array ignores nothing.
				if(property.equals(ignoreName.trim())){
					found = true;
					break;
				}
			}
		}
		return found;
	}

	/**
	 * 功能描述：将对象B的值拷贝到另一对象中，相同字段名称、相同类型
	 * @param from  待Copy的对象
	 * @param to	目标对象
	 */
	public static void copyProperties(Object from, Object to) throws Exception{
		copyPropertiesExclude(from, to, null);
	}
	/**
	 * 功能描述：将对象B的值拷贝到另一对象中，相同字段名称、相同类型
	 * @param from  待Copy的对象
	 * @param to    目标对象
	 * @param excludsArray  要排除的属性名列表
	 */
	public static void copyPropertiesExclude(Object from, Object to, String[] excludsArray)
		throws Exception{
		List<String> excludesList = null;
		// A null or empty exclude array leaves excludesList null, which turns exclusion off.
		if(excludsArray != null && excludsArray.length > 0){
			excludesList = Arrays.asList(excludsArray);
		}
		//取出bean里的所有方法
		Method[] fromMethods = from.getClass().getDeclaredMethods();
		Method[] toMethods = to.getClass().getDeclaredMethods();
		Method fromMethod = null, toMethod = null;
		String fromMethodName = null, toMethodName = null;
		for (int i = 0; i < fromMethods.length; i++) {
			fromMethod = fromMethods[i];
			fromMethodName = fromMethod.getName();
			// Any method whose name contains "get" counts as a getter. Its first three characters
			// are dropped to form the property name.
			if (!fromMethodName.contains("get")){
				continue;
			}
			//排除哪些字段的复制
			String fromProp = fromMethodName.substring(3);
			// A property is excluded if the list holds its fully lower-cased name or its name with
			// only the first letter lowered. For getUserName, either "username" or "userName"
			// excludes it.
			if(excludesList != null && (excludesList.contains(fromProp.toLowerCase())
					|| (fromProp.length() > 0 && excludesList.contains(fromProp.substring(0, 1).toLowerCase() + fromProp.substring(1))))){
				continue ;
			}
			toMethodName = "set" + fromMethodName.substring(3);
			// The setter is matched by name alone. If several methods share that name, the first
			// one in the array is used.
			toMethod = findMethodByName(toMethods, toMethodName);
			if (toMethod == null){
				continue;
			}
			Object value = fromMethod.invoke(from);
			// Null values and empty collections are not copied, so the target keeps whatever it
			// had.
			if(value == null){
				continue;
			}
			//集合类判空处理
			if (value instanceof Collection) {
				Collection newValue = (Collection) value;
				if (newValue.size() <= 0){
					continue;
				}
			}
			toMethod.invoke(to, value);
		}
	}

	/**
	 * 功能描述：将对象B中的值拷贝到另一个对象中，相同字段名称、相同类型
	 * 参数说明：把Form对象拷贝给to对象，includsArray包含from对象的哪些字段
	 * @param from
	 * @param to
	 * @param includsArray
	 * @throws Exception
	 */
	@SuppressWarnings({"rawtypes", "unused" })
	@SuppressLint("DefaultLocale")
	public static void copyPropertiesInclude(Object from, Object to, String[] includsArray)
		throws Exception {
		// With no include names, nothing is copied.
		if(includsArray == null || includsArray.length <= 0){
			return;
		}
		List includesList = Arrays.asList(includsArray);
		//取出bean里的所有方法
		Method[] fromMethods = from.getClass().getDeclaredMethods();
		Method[] toMethods = to.getClass().getDeclaredMethods();
		Method fromMethod = null, toMethod = null;
		String fromMethodName = null, toMethodName = null;
		for (int i = 0; i < fromMethods.length; i++) {
			fromMethod = fromMethods[i];
			fromMethodName = fromMethod.getName();
			if (!fromMethodName.contains("get")){
				continue;
			}
			//只复制包含的字段
			String str = fromMethodName.substring(3);
			// Inclusion matches only the name with its first letter lowered, so getUserName is
			// copied only when "userName" is listed.
			if(!includesList.contains(str.substring(0, 1).toLowerCase() + str.substring(1))){
				continue ;
			}
			toMethodName ="set" + fromMethodName.substring(3);
			toMethod = findMethodByName(toMethods, toMethodName);
			if (toMethod == null){
				continue;
			}
			Object value = fromMethod.invoke(from);
			if (value == null){
				continue;
			}
			//集合类判空处理
			if (value instanceof Collection) {
				Collection newValue = (Collection) value;
				if (newValue.size() <= 0){
					continue;
				}
			}
			toMethod.invoke(to, value);
		}
	}

	/**
	 * 功能描述：通过方法名字在方法数组中获取相应的方法
	 * @param methods
	 * @param name
	 * @return Method
	 */
	public static Method findMethodByName(Method[] methods, String name) {
		// Scans the array in order and returns the first method whose name is exactly equal, or
		// null when none matches.
		for (int j = 0; j < methods.length; j++) {
			if (methods[j].getName().equals(name)){
				return methods[j];
			}
		}
		return null ;
	}
}
