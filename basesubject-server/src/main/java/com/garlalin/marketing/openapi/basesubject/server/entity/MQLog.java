/*
 * Holds one row of the CX_MQ_LOG table describing a sent or received message: its exchange,
 * routing key, queue, body and processing result. Callers build a row through getProviderMQ or
 * getConsumerMQ, which stamp the current time, set the type and start the retry count at zero. A
 * row can also be built through the full constructor or the setters. No constructor assigns id.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;

import java.util.Date;

/**
 * MQ 收发消息日志
 **/
@Table(name = "CX_MQ_LOG")
public class MQLog {

    /**
     * ROW_ID is the key column; id stays null until setId is called.
     */
    @Id
    @Column(name = "ROW_ID")
    private String id;              // ID
    @Column(name = "ORG_ID")
    private String orgId;           // 系统标识ID
    @Column(name = "EXCHANGE_NAME")
    private String exchangeName;    // 交换机名
    @Column(name = "RK_NAME")
    private String rkName;          // 路由键
    @Column(name = "QUEUE_NAME")
    private String queueName;       // 队列名
    @Column(name = "MQ_MSG")
    private String mqMsg;           // 消息内容
    @Column(name = "PROC_TIME")
    private Date procTime;          // 处理时间
    @Column(name = "PROC_RES")
    private String procRes;         // 处理结果
    @Column(name = "MQ_TYPE")
    private String mqType;          // 消息类型
    @Column(name = "RTY_TIMES")
    private Integer rtyTimes;       // 重试次数
    @Column(name = "CLASS_NAME")
    private String className;       // 类名
    @Column(name = "METHOD_NAME")
    private String methodName;      // 方法名

    /**
     * Leaves every field null, including procTime and rtyTimes.
     */
    public MQLog() {}

    /**
     * Assigns every column except id. Most parameters are Strings, so swapping two of them still
     * compiles; keep the argument order aligned with the parameter list.
     */
    public MQLog(String orgId, String exchangeName, String rkName, String queueName, String mqMsg, Date procTime, String procRes, String mqType, Integer rtyTimes, String className, String methodName) {
        this.orgId = orgId;
        this.exchangeName = exchangeName;
        this.rkName = rkName;
        this.queueName = queueName;
        this.mqMsg = mqMsg;
        this.procTime = procTime;
        this.procRes = procRes;
        this.mqType = mqType;
        this.rtyTimes = rtyTimes;
        this.className = className;
        this.methodName = methodName;
    }

    /**
     * Builds a send-side row: procTime is the moment of the call, mqType is the literal PROVIDER
     * and rtyTimes is 0. Note that procRes comes last here but sits before mqType in the
     * constructor.
     */
    public static MQLog getProviderMQ(String orgId, String exchangeName, String rkName, String queueName,
                                      String mqMsg, String className, String methodName, String procRes){
        return new MQLog(orgId, exchangeName, rkName, queueName,
                mqMsg, new Date(), procRes, "PROVIDER", 0, className, methodName);
    }

    /**
     * Same as getProviderMQ but marks the row CONSUMER; both factories take their arguments in the
     * same order.
     */
    public static MQLog getConsumerMQ(String orgId, String exchangeName, String rkName, String queueName,
                                      String mqMsg, String className, String methodName, String procRes){
        return new MQLog(orgId, exchangeName, rkName, queueName,
                mqMsg, new Date(), procRes, "CONSUMER", 0, className, methodName);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getRkName() {
        return rkName;
    }

    public void setRkName(String rkName) {
        this.rkName = rkName;
    }

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public String getMqMsg() {
        return mqMsg;
    }

    public void setMqMsg(String mqMsg) {
        this.mqMsg = mqMsg;
    }

    public Date getProcTime() {
        return procTime;
    }

    public void setProcTime(Date procTime) {
        this.procTime = procTime;
    }

    public String getProcRes() {
        return procRes;
    }

    public void setProcRes(String procRes) {
        this.procRes = procRes;
    }

    public String getMqType() {
        return mqType;
    }

    public void setMqType(String mqType) {
        this.mqType = mqType;
    }

    /**
     * Boxed value: null for rows made with the no-argument constructor, 0 from either factory.
     */
    public Integer getRtyTimes() {
        return rtyTimes;
    }

    /**
     * Nothing in this class increments the count, so a caller must set the new value itself.
     */
    public void setRtyTimes(Integer rtyTimes) {
        this.rtyTimes = rtyTimes;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
