/*
 * Holds one step of a task's trail as four strings: the kind of step, when it happened, what it
 * says, and who was responsible for it. It is a plain holder with paired getters and setters and
 * no checks, so any field may be null until it is set, and values are stored exactly as given.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 任务轨迹查询返回内容
 */
public class RoutingBean
{
	/**
	 * 流程类别
	 */
	private String EventType;
    
	/**
	 * 流程时间
	 */
	private String HappenDate;
    
	/**
	 * 流程内容
	 */
	private String EventContent;
    
	/**
	 * 任务责任人
	 */
	private String ResponsibilityPersonName;
    
    
    
    /**
     * @return 获取：流程类别
     */
    public String getEventType() {
        return EventType;
    }
    
    /**
     * @param eventType 设置：流程类别
     */
    public void setEventType(String eventType) {
        EventType = eventType;
    }

    /**
     * @return 获取：流程时间
     */
    public String getHappenDate() {
        // The time comes back as the raw string that was stored, with no date parsing, so callers
        // that sort or compare steps have to parse it themselves.
        return HappenDate;
    }
    
    /**
     * @param happenDate 设置：流程时间
     */
    public void setHappenDate(String happenDate) {
        HappenDate = happenDate;
    }
    
    /**
     * @return 获取：流程内容
     */
    public String getEventContent() {
        return EventContent;
    }
    
    /**
     * @param eventContent 设置：流程内容
     */
    public void setEventContent(String eventContent) {
        EventContent = eventContent;
    }

    /**
     * @return 获取：任务责任人
     */
    public String getResponsibilityPersonName() {
        return ResponsibilityPersonName;
    }

    /**
     * @param responsibilityPersonName 设置：任务责任人
     */
    public void setResponsibilityPersonName(String responsibilityPersonName) {
        ResponsibilityPersonName = responsibilityPersonName;
    }


}
