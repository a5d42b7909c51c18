package com.garlalin.jdbc.core;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import com.garlalin.jdbc.dialect.DialectHandler;
import com.garlalin.msyxy.common.dto.Page;
import com.garlalin.util.UUIDUtils;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.ReflectionUtils;

/**
 * Stand-in for the maker's framework: SQL over one data source. Rows come back as case-insensitive
 * maps of JDBC values (Map.class) or as entities whose fields are matched to columns by @Column
 * (else by field name), ignoring case, and converted to the field's type. Entities are written by
 * their @Table and @Column annotations, keyed by the @Id field.
 */
public class Repository {

    private static final DefaultConversionService CONVERSION = new DefaultConversionService();

    private final JdbcTemplate jdbcTemplate;

    private final DialectHandler dialect;

    public Repository(DataSource dataSource, DialectHandler dialect) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
        this.dialect = dialect;
    }

    public <T> List<T> selectList(String sql, List<?> args, Class<T> clazz) {
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(sql, toArray(args));
        return rows.stream().map(row -> toBean(row, clazz)).collect(Collectors.toList());
    }

    public <T> T selectOne(String sql, List<?> args, Class<T> clazz) {
        List<T> list = selectList(sql, args, clazz);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T selectById(Object id, Class<T> clazz) {
        Field key = idField(clazz);
        return selectOne("select * from " + tableName(clazz) + " where " + columnName(key) + " = ?",
                Collections.singletonList(id), clazz);
    }

    /**
     * page is 1-based; size rows a page.
     */
    public <T> Page<T> findByPage(String sql, List<?> args, int page, int size, Class<T> clazz) {
        Integer total = jdbcTemplate.queryForObject("select count(1) from (" + sql + ") count_", Integer.class, toArray(args));
        List<T> data = selectList(dialect.pageSql(sql, (Math.max(page, 1) - 1) * size, size), args, clazz);
        return new Page<>(page, data.size(), total == null ? 0 : total, data);
    }

    public int execute(String sql) {
        return jdbcTemplate.update(sql);
    }

    public int execute(String sql, List<?> args) {
        return jdbcTemplate.update(sql, toArray(args));
    }

    /**
     * Inserts the non-null @Column fields. A null @Id field first gets a new id.
     */
    public void saveEntity(Object entity) {
        Field key = idField(entity.getClass());
        if (key != null && ReflectionUtils.getField(key, entity) == null) {
            ReflectionUtils.setField(key, entity, UUIDUtils.getId());
        }
        List<String> columns = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (Field field : columnFields(entity.getClass())) {
            Object value = ReflectionUtils.getField(field, entity);
            if (value != null) {
                columns.add(columnName(field));
                args.add(value);
            }
        }
        execute("insert into " + tableName(entity.getClass()) + " (" + String.join(", ", columns) + ") values ("
                + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")", args);
    }

    public void batchSaveEntity(List<?> entities) {
        entities.forEach(this::saveEntity);
    }

    /**
     * Updates the non-null @Column fields of the row that the @Id field names.
     */
    public void updateEntity(Object entity) {
        Field key = idField(entity.getClass());
        List<String> sets = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (Field field : columnFields(entity.getClass())) {
            Object value = ReflectionUtils.getField(field, entity);
            if (value != null && field != key) {
                sets.add(columnName(field) + " = ?");
                args.add(value);
            }
        }
        args.add(ReflectionUtils.getField(key, entity));
        execute("update " + tableName(entity.getClass()) + " set " + String.join(", ", sets) + " where "
                + columnName(key) + " = ?", args);
    }

    private static Object[] toArray(List<?> args) {
        return args == null ? new Object[0] : args.toArray();
    }

    @SuppressWarnings("unchecked")
    private static <T> T toBean(Map<String, Object> row, Class<T> clazz) {
        if (Map.class.isAssignableFrom(clazz)) {
            return (T) row;
        }
        T bean;
        try {
            bean = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
        List<Field> fields = allFields(clazz);
        row.forEach((label, value) -> {
            Field field = fields.stream().filter(f -> label.equalsIgnoreCase(columnName(f))).findFirst().orElse(null);
            if (field != null && value != null) {
                Object jdbcValue = value instanceof LocalDateTime ? Timestamp.valueOf((LocalDateTime) value) : value;
                ReflectionUtils.setField(field, bean, CONVERSION.convert(jdbcValue, field.getType()));
            }
        });
        return bean;
    }

    private static List<Field> allFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        ReflectionUtils.doWithFields(clazz, field -> {
            ReflectionUtils.makeAccessible(field);
            fields.add(field);
        }, field -> !java.lang.reflect.Modifier.isStatic(field.getModifiers()));
        return fields;
    }

    private static List<Field> columnFields(Class<?> clazz) {
        return allFields(clazz).stream().filter(f -> f.isAnnotationPresent(Column.class)).collect(Collectors.toList());
    }

    private static Field idField(Class<?> clazz) {
        return allFields(clazz).stream().filter(f -> f.isAnnotationPresent(Id.class)).findFirst().orElse(null);
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column == null ? field.getName() : column.name();
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(clazz.getName() + " is not an entity (no @Table)");
        }
        return table.name();
    }
}
