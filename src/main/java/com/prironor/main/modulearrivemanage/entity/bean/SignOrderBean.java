/*
 * Holds one order's data as a mutable, serializable JavaBean: identifiers, department and place
 * fields, parties and coordinates, status codes, fee amounts, cargo details and creation and
 * update stamps. Nearly every value is a String, including money and counts, so parsing and
 * arithmetic happen in the calling code. A few fields are long, double, int or boolean, so they
 * start at zero or false instead of null. Each field has a plain getter and setter with no
 * validation, conversion or cross-field logic, and no call order is required.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
 * The object's whole state is the private fields below, each read and written through its own
 * accessor pair. The class overrides neither equals nor hashCode, so two beans holding identical
 * values are still unequal and hash apart in sets and maps. It implements Serializable without
 * declaring serialVersionUID, so Java derives the stream identifier from the class structure.
 * Adding, removing or retyping any field changes that identifier, and bytes written before such a
 * change no longer deserialize. No field is transient, so every value, the select flag included,
 * travels with the object.
 */
public class SignOrderBean implements Serializable {

    /**
     * Flag-like values such as this one and is_loaded are Strings rather than booleans. The bean
     * accepts any text, null included, and nothing here turns the text into true or false, so each
     * reader must agree on the encoding.
     */
    private String is_auto_no;
    /**
     * order_no and order_id are separate fields with no rule tying them together. The bean neither
     * derives one from the other nor checks that both refer to the same order, so a caller that
     * replaces one must decide whether to replace the other.
     */
    private String order_no;
    private String order_id;
    /**
     * Departments are kept as id and name pairs, as in the bill_, create_, current_, dest_ and
     * disc_ groups. The name is never looked up from the id, so changing only one field of a pair
     * leaves the pair disagreeing until the caller sets both.
     */
    private String bill_dept_id;
    private String bill_dept_name;
    /**
     * Area codes are stored as plain text and are not checked against any list; a code and the
     * department id beside it are independent, so nothing here keeps current_area_code consistent
     * with current_dept_id.
     */
    private String current_area_code;
    private String create_dept_id; //开单部门
    private String create_dept_name;
    private String current_dept_id; //当前网点
    private String current_dept_name;
    private String dest_dept_id;
    private String dest_dept_name;
    /**
     * current_company_id, current_lc_id and current_brand_id describe the same current position as
     * current_dept_id but are set one by one. A move to another department therefore means several
     * setter calls, and a reader may see a partly updated mix if it reads in between.
     */
    private String current_company_id;
    private String current_lc_id; //当前配载线路
    private String current_brand_id;
    /**
     * Many fields come in pairs of a code and a Value-suffixed partner, as here with
     * current_dept_type and current_dept_typeValue. No link exists between the two: setting the
     * code leaves the Value text unchanged, so both must be written together to stay in step.
     */
    private String current_dept_type; //当前部门类型
    private String current_dept_typeValue;
    /**
     * Money is held as a String, so the bean keeps exactly the text it was given, with whatever
     * number of decimal places. Summing or comparing amounts needs parsing first: "10.50" and
     * "10.5" are different Strings even though they are the same number.
     */
    private String total_amount;
    /**
     * Time fields such as this one, order_date, arrive_time, ins_time, upd_time and
     * fb_arrived_time are primitive longs. An unset one reads 0 instead of null, so a stored zero
     * and a never-set value look the same; this class does not fix their unit.
     */
    private long fbrk_time;
    /**
     * Consignee name, address and mobile are free text with no format check. An empty mobile
     * string and a null mobile are both accepted and stay different values.
     */
    private String consignee;
    private String consignee_addr;
    private String consignee_mobile;
    /**
     * total_rev, net_freight and standard_freight are independent Strings. None is computed from
     * another here, so a caller that changes a fee must update any dependent total itself.
     */
    private String total_rev;
    private String net_freight;
    private String standard_freight;
    /**
     * Each status field below keeps its raw code with a Value-suffixed text beside it. Status
     * changes are plain assignments: there is no check that one state may follow another, so any
     * code, including an unknown one, can be written at any time.
     */
    private String order_status;
    private String order_statusValue;
    private String delivery_order_status;
    private String delivery_order_statusValue;
    private String order_type;
    private String order_typeValue;
    private String order_mode;
    private String order_modeValue;
    private String input_mode;
    private String input_modeValue;
    private String service_type;
    private String service_typeValue;
    private String service_level;
    private String service_levelValue;
    private String service_product;
    private String service_productValue;
    /**
     * cod_status and free_status follow the same code and Value pattern as the order status. They
     * are not derived from amount_cod or any other amount, so a non-zero amount_cod can sit beside
     * an empty cod_status.
     */
    private String cod_status;
    private String cod_statusValue;
    private String free_status;
    private String free_statusValue;
    /**
     * is_loaded has no Value partner, unlike most status-like fields nearby, so any display text
     * for it must come from outside this bean.
     */
    private String is_loaded;
    private String lost_status;
    private String lost_statusValue;
    /**
     * bill_province, bill_city and bill_district are kept as three separate texts. No hierarchy
     * check is made, so a city that does not belong to the stored province is accepted.
     */
    private String bill_province;
    private String bill_city;
    private String bill_district;

    /**
     * The bill_ group carries company, brand, area, type and line ids for the billing side. Each
     * is set on its own, and none is copied from or compared with the matching current_ or disc_
     * field.
     */
    private String bill_company_id; //开单公司
    private String bill_brand_id; //开单品牌
    private String bill_area_code; //开单地区
    private String bill_dept_type; //开单部门类型
    private String bill_dept_typeValue; //开单部门类型
    private String bill_lc_id; //开单线路
    /**
     * bill_prString_name and disc_prString_name keep this spelling in both field and accessors.
     * Bean introspection turns getBill_prString_name into the property bill_prString_name, so any
     * mapper working by property name must use these exact names.
     */
    private String bill_prString_name;
    /**
     * The disc_ group mirrors the bill_ group field for field: line, department, province, city,
     * district, company, brand, area and type. No value is copied between the two groups, so
     * filling one leaves the other null until set.
     */
    private String disc_lc_id; //卸货线路
    private String disc_dept_id;
    private String disc_dept_name;
    private String disc_province;
    private String disc_city;
    private String disc_district;
    private String disc_prString_name;
    private String disc_company_id;
    private String disc_brand_id;
    private String disc_area_code;
    private String disc_dept_type;
    private String disc_dept_typeValue;

    /**
     * business_type and business_mode each pair a code with a Value text, like the status fields.
     * The bean does not restrict them to a set of codes.
     */
    private String business_type; //业务区分
    private String business_typeValue;
    private String business_mode; //业务方式
    private String business_modeValue;
    /**
     * order_sales is a single String with no parsing. Whether it names a person or a figure is not
     * fixed by this class.
     */
    private String order_sales;
    /**
     * The route is stored as one String; any list of stops inside it must be split by the reader,
     * as the bean offers no structured access to it.
     */
    private String order_route; //路由轨迹
    private String order_invoice_status;
    private String order_invoice_statusValue;
    /**
     * Unlike most fields, order_date is a long and so never null. A freshly created bean reports 0
     * here until setOrder_date is called.
     */
    private long order_date; //开单时间
    private String order_ins_user; //开单人员
    /**
     * transfer_status and for_transfer are separate fields, each with its own Value text. Setting
     * one does not change the other, so a bean can hold a transfer status while for_transfer is
     * still null.
     */
    private String transfer_status; //转单状态
    private String transfer_statusValue;
    private String for_transfer; // 是否转单运输
    private String for_transferValue;
    /**
     * for_free_item and for_hd are String flags with no Value partner and no fixed encoding here.
     */
    private String for_free_item;
    private String for_hd;

    /**
     * for_delivery, delivery_distance and for_receive are Strings. The distance in particular is
     * text, so any comparison such as a distance limit must parse it first, and a non-numeric
     * value will only fail at that parse.
     */
    private String for_delivery;  // 是否送货上门
    private String service_attribute;
    private String service_attributeValue;
    private String delivery_distance;
    private String for_receive;
    /**
     * Coordinates are kept as text, so any map or distance work must parse them. The bean checks
     * no range, such as longitude within -180 to 180, and stores empty or null values as given.
     */
    private String consignee_x_long; //收货人经度
    private String consignee_y_lati; //收货人纬度
    private String shipper_x_long; //发货人经度
    private String shipper_y_lati; //发货人纬度

    /**
     * arrive_time reads 0 until set. Code that shows it must treat 0 as "not arrived", otherwise
     * the start of the long's epoch would be shown as a real time.
     */
    private long arrive_time;
    /**
     * tenant_id is plain text and is not used by any logic here. Separating data by tenant is left
     * to the code that builds and reads these beans.
     */
    private String tenant_id;
    private String shipper; //发货人
    private String shipper_mobile; //发货人电话
    /**
     * Fields starting total_amount_ sit beside per-order amount_ fields with the same suffix, for
     * example total_amount_tf and amount_tf. Nothing here sums one into the other, so a total
     * keeps whatever was last set even when the amounts change.
     */
    private String total_amount_tf; //合计提付金额
    private String total_amount_hdf; //合计回单费
    private String total_amount_tfyj;  //合计提付金额 含运费
    private String total_amount_xf;   //新，提付金额
    private String total_amount_xfyj; //新，提付金额 含运费
    private String amount_tf;   //提付金额
    private String amount_freight; //运费
    /**
     * Several charges come as a triple: the amount, a _pt code and a _ptValue text, as with
     * amount_freight here. The three are independent fields, so the bean does not check that a _pt
     * code exists whenever the amount is non-zero.
     */
    private String amount_freight_pt;
    private String amount_freight_ptValue;
    private String amount_yj;
    private String amount_yj_pt;
    private String amount_yj_ptValue;
    private String amount_tfyj; //提付 - 含运费
    /**
     * amount_xf and amount_xfyj stand beside amount_tf and amount_tfyj as separate fields. The
     * bean keeps all four and makes no choice between them; the caller must know which ones it
     * fills.
     */
    private String amount_xf;  //新，提付金额
    private String amount_xfyj; //新，提付 - 含运费
    private String amount_shf; //送货上门费
    private String amount_shf_pt;//送货上门费
    private String amount_shf_ptValue;//送货上门费
    /**
     * standard_shf and amount_shf are independent Strings. No rule here makes the charged amount
     * equal to, or not greater than, the standard one.
     */
    private String standard_shf;
    private String amount_hdf;
    private String amount_jhf;
    private String amount_jhf_pt;
    private String amount_jhf_ptValue;
    private String amount_kf;
    private String total_amount_kf;
    private String amount_dff;
    private String amount_dff_pt;
    private String amount_dff_ptValue;
    private String amount_transfer;
    private String amount_transfer_pt;
    private String amount_transfer_ptValue;
    private String amount_below;
    private String amount_below_pt;
    private String amount_below_ptValue;
    /**
     * hd_count, sign_prString_count and unloader_count are counts held as Strings, while item_qty
     * further down is an int. A caller doing arithmetic on these three must parse them and decide
     * what an empty string means.
     */
    private String hd_count; //回单份数
    private String sign_prString_count;
    private String unloader_count; //装卸工人数
    /**
     * The amount_cod fields, including amount_cod_stuff and amount_cod_frt_stuff, are separate
     * Strings. No field here is a sum of the others, so a caller that changes one part must
     * recompute any combined figure itself.
     */
    private String amount_cod;
    private String amount_cod_freight;
    private String amount_cod_service;
    private String amount_cod_serviceValue;
    private String amount_cod_stuff;
    private String amount_cod_frt_stuff;
    /**
     * amount_ots1 to amount_ots10 each follow the amount, _pt and _ptValue triple, but the amount
     * type varies. Numbers 4 and 5 are double and the other eight are String, so a loop over all
     * ten must handle both types, reading 0.0 for an unset double where an unset String gives
     * null.
     */
    private String amount_ots1;
    private String amount_ots1_pt;
    private String amount_ots1_ptValue;
    private String amount_ots2;
    private String amount_ots2_pt;
    private String amount_ots2_ptValue;
    private String amount_ots3;
    private String amount_ots3_pt;
    private String amount_ots3_ptValue;
    /**
     * Being a double, amount_ots4 stores binary floating point. Setting 0.1 and 0.2 and adding
     * them gives 0.30000000000000004, so totals built from this field can differ from decimal sums
     * in the last places.
     */
    private double amount_ots4;
    private String amount_ots4_pt;
    private String amount_ots4_ptValue;
    private double amount_ots5;
    private String amount_ots5_pt;
    private String amount_ots5_ptValue;
    private String amount_ots6;
    private String amount_ots6_pt;
    private String amount_ots6_ptValue;
    private String amount_ots7;
    private String amount_ots7_pt;
    private String amount_ots7_ptValue;
    private String amount_ots8;
    private String amount_ots8_pt;
    private String amount_ots8_ptValue;
    private String amount_ots9;
    private String amount_ots9_pt;
    private String amount_ots9_ptValue;
    private String amount_ots10;
    private String amount_ots10_pt;
    private String amount_ots10_ptValue;


    /**
     * amount_alloc1 to amount_alloc5 are plain String amounts with no _pt or Value partners.
     * Nothing here sums or checks them against any other amount.
     */
    private String amount_alloc1;
    private String amount_alloc2;
    private String amount_alloc3;
    private String amount_alloc4;
    private String amount_alloc5;

    //货物名称
    private String item_name;
    /**
     * item_pkg, item_kgs and item_cbm are Strings, so weight and volume keep whatever text and
     * number format the source used.
     */
    private String item_pkg;
    /**
     * 重量
     */
    private String item_kgs;

    /**
     * 体积
     */
    private String item_cbm;
    /**
     * amount_bzf is the third double amount besides amount_ots4 and amount_ots5. It reads 0.0 when
     * unset, while its _pt and _ptValue partners stay null.
     */
    private double amount_bzf;
    private String amount_bzf_pt;
    private String amount_bzf_ptValue;
    private String amount_bxf;
    /**
     * amount_bxf_rate is kept as text next to amount_bxf. The bean does not compute amount_bxf
     * from this rate; both are set independently.
     */
    private String amount_bxf_rate;
    private String amount_ccf;
    /**
     * link_type is plain text with no Value partner and no restriction on its content here.
     */
    private String link_type;//连接类型
    /**
     * ins_time and ins_user, with upd_time and upd_user, are ordinary setters. Nothing here stamps
     * them automatically, so whoever changes the bean must also update upd_time and upd_user if
     * those are meant to track the change.
     */
    private long ins_time;
    private String ins_user;
    private long upd_time;
    private String upd_user;
    private long fb_arrived_time;
    /**
     * item_qty is the only int field. It reads 0 when unset and holds at most 2147483647; the
     * setter takes negative values without complaint.
     */
    private int item_qty;
    private String item_desc; //货物描述
    private String item_price;
    /**
     * item_json and item_type_json hold raw JSON text. The bean never parses or validates them, so
     * malformed JSON is stored as is and only fails when a reader parses it.
     */
    private String item_json;
    /**
     * audit_status has no Value partner, unlike most other status codes, and any string can be
     * stored.
     */
    private String audit_status;

    /**
     * md_profit and disc_profit are String amounts set independently of every fee field. Nothing
     * here computes them from revenue or costs.
     */
    private String md_profit;
    private String disc_profit;


    private String item_type_json;

    /**
     * select is the one boolean field. It starts false, and its getter uses the is prefix that
     * bean conventions give booleans, so introspection exposes it as the property select.
     */
    private boolean select;


    /**
     * Each accessor from here on reads or writes only the field of the same name. Their order does
     * not follow the field declarations and has no effect on behaviour.
     */
    public String getDisc_profit() {
        return disc_profit;
    }

    public void setDisc_profit(String disc_profit) {
        this.disc_profit = disc_profit;
    }

    public String getItem_pkg() {
        return item_pkg;
    }

    public void setItem_pkg(String item_pkg) {
        this.item_pkg = item_pkg;
    }

    /**
     * Returns the primitive long, so this getter never gives null; callers test for 0 to detect an
     * unset value.
     */
    public long getFbrk_time() {
        return fbrk_time;
    }

    public void setFbrk_time(long fbrk_time) {
        this.fbrk_time = fbrk_time;
    }

    public String getDest_dept_name() {
        return dest_dept_name;
    }

    public void setDest_dept_name(String dest_dept_name) {
        this.dest_dept_name = dest_dept_name;
    }

    public String getDest_dept_id() {
        return dest_dept_id;
    }

    public void setDest_dept_id(String dest_dept_id) {
        this.dest_dept_id = dest_dept_id;
    }

    /**
     * Reads the selection flag; with no synchronization here, a flag set on one thread is not
     * guaranteed to be visible to another without outside coordination.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFree_statusValue() {
        return free_statusValue;
    }

    public void setFree_statusValue(String free_statusValue) {
        this.free_statusValue = free_statusValue;
    }

    /**
     * The getter hands back the stored String reference. Strings are immutable, so a caller cannot
     * change the bean through it and must call the setter instead.
     */
    public String getAmount_cod() {
        return amount_cod;
    }

    public void setAmount_cod(String amount_cod) {
        this.amount_cod = amount_cod;
    }

    public String getAmount_ots8_pt() {
        return amount_ots8_pt;
    }

    public void setAmount_ots8_pt(String amount_ots8_pt) {
        this.amount_ots8_pt = amount_ots8_pt;
    }

    public String getDisc_city() {
        return disc_city;
    }

    public void setDisc_city(String disc_city) {
        this.disc_city = disc_city;
    }

    public String getAmount_ots3_ptValue() {
        return amount_ots3_ptValue;
    }

    public void setAmount_ots3_ptValue(String amount_ots3_ptValue) {
        this.amount_ots3_ptValue = amount_ots3_ptValue;
    }

    public String getBusiness_modeValue() {
        return business_modeValue;
    }

    public void setBusiness_modeValue(String business_modeValue) {
        this.business_modeValue = business_modeValue;
    }

    public String getAmount_shf_pt() {
        return amount_shf_pt;
    }

    public void setAmount_shf_pt(String amount_shf_pt) {
        this.amount_shf_pt = amount_shf_pt;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Setters store the argument as given: null, an empty string or an unknown code is accepted,
     * and the matching order_statusValue is left untouched.
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_typeValue() {
        return order_typeValue;
    }

    public void setOrder_typeValue(String order_typeValue) {
        this.order_typeValue = order_typeValue;
    }

    public String getAmount_below() {
        return amount_below;
    }

    public void setAmount_below(String amount_below) {
        this.amount_below = amount_below;
    }

    public String getBill_dept_typeValue() {
        return bill_dept_typeValue;
    }

    public void setBill_dept_typeValue(String bill_dept_typeValue) {
        this.bill_dept_typeValue = bill_dept_typeValue;
    }

    public String getBill_lc_id() {
        return bill_lc_id;
    }

    public void setBill_lc_id(String bill_lc_id) {
        this.bill_lc_id = bill_lc_id;
    }

    public String getAmount_jhf_pt() {
        return amount_jhf_pt;
    }

    public void setAmount_jhf_pt(String amount_jhf_pt) {
        this.amount_jhf_pt = amount_jhf_pt;
    }

    public String getDisc_brand_id() {
        return disc_brand_id;
    }

    public void setDisc_brand_id(String disc_brand_id) {
        this.disc_brand_id = disc_brand_id;
    }

    public String getDisc_province() {
        return disc_province;
    }

    public void setDisc_province(String disc_province) {
        this.disc_province = disc_province;
    }

    public String getAmount_transfer() {
        return amount_transfer;
    }

    public void setAmount_transfer(String amount_transfer) {
        this.amount_transfer = amount_transfer;
    }

    public String getAmount_kf() {
        return amount_kf;
    }

    public void setAmount_kf(String amount_kf) {
        this.amount_kf = amount_kf;
    }

    /**
     * Returns 0 when arrive_time was never set; check for that before formatting the value as a
     * date.
     */
    public long getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(long arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getAmount_yj_ptValue() {
        return amount_yj_ptValue;
    }

    public void setAmount_yj_ptValue(String amount_yj_ptValue) {
        this.amount_yj_ptValue = amount_yj_ptValue;
    }

    public String getDisc_district() {
        return disc_district;
    }

    public void setDisc_district(String disc_district) {
        this.disc_district = disc_district;
    }

    public String getLost_status() {
        return lost_status;
    }

    public void setLost_status(String lost_status) {
        this.lost_status = lost_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_invoice_status() {
        return order_invoice_status;
    }

    public void setOrder_invoice_status(String order_invoice_status) {
        this.order_invoice_status = order_invoice_status;
    }

    public String getAmount_ots10_pt() {
        return amount_ots10_pt;
    }

    public void setAmount_ots10_pt(String amount_ots10_pt) {
        this.amount_ots10_pt = amount_ots10_pt;
    }

    /**
     * total_amount_xfyj is returned exactly as stored; it is not recomputed from amount_xfyj or
     * any other field on read.
     */
    public String getTotal_amount_xfyj() {
        return total_amount_xfyj;
    }

    public void setTotal_amount_xfyj(String total_amount_xfyj) {
        this.total_amount_xfyj = total_amount_xfyj;
    }

    public String getAmount_ots6_ptValue() {
        return amount_ots6_ptValue;
    }

    public void setAmount_ots6_ptValue(String amount_ots6_ptValue) {
        this.amount_ots6_ptValue = amount_ots6_ptValue;
    }

    public String getAmount_cod_freight() {
        return amount_cod_freight;
    }

    public void setAmount_cod_freight(String amount_cod_freight) {
        this.amount_cod_freight = amount_cod_freight;
    }

    public String getShipper_x_long() {
        return shipper_x_long;
    }

    public void setShipper_x_long(String shipper_x_long) {
        this.shipper_x_long = shipper_x_long;
    }

    public String getInput_mode() {
        return input_mode;
    }

    public void setInput_mode(String input_mode) {
        this.input_mode = input_mode;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public String getAmount_ots3_pt() {
        return amount_ots3_pt;
    }

    public void setAmount_ots3_pt(String amount_ots3_pt) {
        this.amount_ots3_pt = amount_ots3_pt;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getFor_free_item() {
        return for_free_item;
    }

    public void setFor_free_item(String for_free_item) {
        this.for_free_item = for_free_item;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    /**
     * Returns the stored text for the shf charge type; it is independent of amount_shf_pt and may
     * be null even when that code is set.
     */
    public String getAmount_shf_ptValue() {
        return amount_shf_ptValue;
    }

    public void setAmount_shf_ptValue(String amount_shf_ptValue) {
        this.amount_shf_ptValue = amount_shf_ptValue;
    }

    public String getBill_province() {
        return bill_province;
    }

    public void setBill_province(String bill_province) {
        this.bill_province = bill_province;
    }

    public String getFor_hd() {
        return for_hd;
    }

    public void setFor_hd(String for_hd) {
        this.for_hd = for_hd;
    }

    public String getNet_freight() {
        return net_freight;
    }

    public void setNet_freight(String net_freight) {
        this.net_freight = net_freight;
    }

    public String getTotal_amount_xf() {
        return total_amount_xf;
    }

    public void setTotal_amount_xf(String total_amount_xf) {
        this.total_amount_xf = total_amount_xf;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getOrder_ins_user() {
        return order_ins_user;
    }

    public void setOrder_ins_user(String order_ins_user) {
        this.order_ins_user = order_ins_user;
    }

    public String getConsignee_y_lati() {
        return consignee_y_lati;
    }

    public void setConsignee_y_lati(String consignee_y_lati) {
        this.consignee_y_lati = consignee_y_lati;
    }

    public String getIs_loaded() {
        return is_loaded;
    }

    public void setIs_loaded(String is_loaded) {
        this.is_loaded = is_loaded;
    }

    public String getAmount_transfer_ptValue() {
        return amount_transfer_ptValue;
    }

    public void setAmount_transfer_ptValue(String amount_transfer_ptValue) {
        this.amount_transfer_ptValue = amount_transfer_ptValue;
    }

    public String getAmount_ots10_ptValue() {
        return amount_ots10_ptValue;
    }

    public void setAmount_ots10_ptValue(String amount_ots10_ptValue) {
        this.amount_ots10_ptValue = amount_ots10_ptValue;
    }

    public String getCurrent_brand_id() {
        return current_brand_id;
    }

    public void setCurrent_brand_id(String current_brand_id) {
        this.current_brand_id = current_brand_id;
    }

    public String getAmount_ccf() {
        return amount_ccf;
    }

    public void setAmount_ccf(String amount_ccf) {
        this.amount_ccf = amount_ccf;
    }

    public String getIns_user() {
        return ins_user;
    }

    public void setIns_user(String ins_user) {
        this.ins_user = ins_user;
    }

    public String getAmount_ots9_ptValue() {
        return amount_ots9_ptValue;
    }

    public void setAmount_ots9_ptValue(String amount_ots9_ptValue) {
        this.amount_ots9_ptValue = amount_ots9_ptValue;
    }

    public String getAmount_ots1_ptValue() {
        return amount_ots1_ptValue;
    }

    public void setAmount_ots1_ptValue(String amount_ots1_ptValue) {
        this.amount_ots1_ptValue = amount_ots1_ptValue;
    }

    public long getFb_arrived_time() {
        return fb_arrived_time;
    }

    public void setFb_arrived_time(long fb_arrived_time) {
        this.fb_arrived_time = fb_arrived_time;
    }

    public String getStandard_freight() {
        return standard_freight;
    }

    public void setStandard_freight(String standard_freight) {
        this.standard_freight = standard_freight;
    }

    public String getDisc_prString_name() {
        return disc_prString_name;
    }

    public void setDisc_prString_name(String disc_prString_name) {
        this.disc_prString_name = disc_prString_name;
    }

    public String getAmount_bzf_pt() {
        return amount_bzf_pt;
    }

    public void setAmount_bzf_pt(String amount_bzf_pt) {
        this.amount_bzf_pt = amount_bzf_pt;
    }

    public long getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(long upd_time) {
        this.upd_time = upd_time;
    }

    public String getAmount_bzf_ptValue() {
        return amount_bzf_ptValue;
    }

    public void setAmount_bzf_ptValue(String amount_bzf_ptValue) {
        this.amount_bzf_ptValue = amount_bzf_ptValue;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getConsignee_x_long() {
        return consignee_x_long;
    }

    public void setConsignee_x_long(String consignee_x_long) {
        this.consignee_x_long = consignee_x_long;
    }

    public String getAmount_jhf_ptValue() {
        return amount_jhf_ptValue;
    }

    public void setAmount_jhf_ptValue(String amount_jhf_ptValue) {
        this.amount_jhf_ptValue = amount_jhf_ptValue;
    }

    public String getAmount_dff() {
        return amount_dff;
    }

    public void setAmount_dff(String amount_dff) {
        this.amount_dff = amount_dff;
    }

    public String getAmount_ots1_pt() {
        return amount_ots1_pt;
    }

    public void setAmount_ots1_pt(String amount_ots1_pt) {
        this.amount_ots1_pt = amount_ots1_pt;
    }

    /**
     * total_rev is returned as stored text; nothing here recalculates it when the fee fields
     * change.
     */
    public String getTotal_rev() {
        return total_rev;
    }

    public void setTotal_rev(String total_rev) {
        this.total_rev = total_rev;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getConsignee_addr() {
        return consignee_addr;
    }

    public void setConsignee_addr(String consignee_addr) {
        this.consignee_addr = consignee_addr;
    }

    public String getAmount_xf() {
        return amount_xf;
    }

    public void setAmount_xf(String amount_xf) {
        this.amount_xf = amount_xf;
    }

    public String getBill_dept_type() {
        return bill_dept_type;
    }

    public void setBill_dept_type(String bill_dept_type) {
        this.bill_dept_type = bill_dept_type;
    }
    public String getDelivery_order_statusValue() {
        return delivery_order_statusValue;
    }

    public void setDelivery_order_statusValue(String delivery_order_statusValue) {
        this.delivery_order_statusValue = delivery_order_statusValue;
    }

    public String getBill_city() {
        return bill_city;
    }

    public void setBill_city(String bill_city) {
        this.bill_city = bill_city;
    }

    public String getCurrent_dept_type() {
        return current_dept_type;
    }

    public void setCurrent_dept_type(String current_dept_type) {
        this.current_dept_type = current_dept_type;
    }

    public String getFor_transfer() {
        return for_transfer;
    }

    public void setFor_transfer(String for_transfer) {
        this.for_transfer = for_transfer;
    }

    public String getItem_json() {
        return item_json;
    }

    public void setItem_json(String item_json) {
        this.item_json = item_json;
    }

    public String getAmount_ots2_pt() {
        return amount_ots2_pt;
    }

    public void setAmount_ots2_pt(String amount_ots2_pt) {
        this.amount_ots2_pt = amount_ots2_pt;
    }

    public String getAmount_ots4_ptValue() {
        return amount_ots4_ptValue;
    }

    public void setAmount_ots4_ptValue(String amount_ots4_ptValue) {
        this.amount_ots4_ptValue = amount_ots4_ptValue;
    }

    public String getAmount_yj() {
        return amount_yj;
    }

    public void setAmount_yj(String amount_yj) {
        this.amount_yj = amount_yj;
    }

    public String getAmount_freight() {
        return amount_freight;
    }

    public void setAmount_freight(String amount_freight) {
        this.amount_freight = amount_freight;
    }

    public String getIs_auto_no() {
        return is_auto_no;
    }

    public void setIs_auto_no(String is_auto_no) {
        this.is_auto_no = is_auto_no;
    }

    public String getBill_district() {
        return bill_district;
    }

    public void setBill_district(String bill_district) {
        this.bill_district = bill_district;
    }

    public String getCod_status() {
        return cod_status;
    }

    public void setCod_status(String cod_status) {
        this.cod_status = cod_status;
    }

    public String getOrder_modeValue() {
        return order_modeValue;
    }

    public void setOrder_modeValue(String order_modeValue) {
        this.order_modeValue = order_modeValue;
    }

    public String getOrder_mode() {
        return order_mode;
    }

    public void setOrder_mode(String order_mode) {
        this.order_mode = order_mode;
    }

    public String getAmount_ots7_pt() {
        return amount_ots7_pt;
    }

    public void setAmount_ots7_pt(String amount_ots7_pt) {
        this.amount_ots7_pt = amount_ots7_pt;
    }

    public String getAmount_alloc3() {
        return amount_alloc3;
    }

    public void setAmount_alloc3(String amount_alloc3) {
        this.amount_alloc3 = amount_alloc3;
    }

    public String getAmount_alloc2() {
        return amount_alloc2;
    }

    public void setAmount_alloc2(String amount_alloc2) {
        this.amount_alloc2 = amount_alloc2;
    }

    public String getAmount_alloc5() {
        return amount_alloc5;
    }

    public void setAmount_alloc5(String amount_alloc5) {
        this.amount_alloc5 = amount_alloc5;
    }



    public String getService_attributeValue() {
        return service_attributeValue;
    }

    public void setService_attributeValue(String service_attributeValue) {
        this.service_attributeValue = service_attributeValue;
    }

    public String getAmount_alloc4() {
        return amount_alloc4;
    }

    public void setAmount_alloc4(String amount_alloc4) {
        this.amount_alloc4 = amount_alloc4;
    }

    public String getDisc_area_code() {
        return disc_area_code;
    }

    public void setDisc_area_code(String disc_area_code) {
        this.disc_area_code = disc_area_code;
    }

    public String getAmount_alloc1() {
        return amount_alloc1;
    }

    public void setAmount_alloc1(String amount_alloc1) {
        this.amount_alloc1 = amount_alloc1;
    }

    public String getTotal_amount_tf() {
        return total_amount_tf;
    }

    public void setTotal_amount_tf(String total_amount_tf) {
        this.total_amount_tf = total_amount_tf;
    }

    public String getInput_modeValue() {
        return input_modeValue;
    }

    public void setInput_modeValue(String input_modeValue) {
        this.input_modeValue = input_modeValue;
    }

    /**
     * Gives 0 for a bean whose order date was never set, since the field is a primitive long.
     */
    public long getOrder_date() {
        return order_date;
    }

    public void setOrder_date(long order_date) {
        this.order_date = order_date;
    }

    public String getItem_cbm() {
        return item_cbm;
    }

    public void setItem_cbm(String item_cbm) {
        this.item_cbm = item_cbm;
    }

    public String getLost_statusValue() {
        return lost_statusValue;
    }

    public void setLost_statusValue(String lost_statusValue) {
        this.lost_statusValue = lost_statusValue;
    }

    public String getService_product() {
        return service_product;
    }

    public void setService_product(String service_product) {
        this.service_product = service_product;
    }

    public String getCurrent_company_id() {
        return current_company_id;
    }

    public void setCurrent_company_id(String current_company_id) {
        this.current_company_id = current_company_id;
    }

    public String getDelivery_order_status() {
        return delivery_order_status;
    }

    public void setDelivery_order_status(String delivery_order_status) {
        this.delivery_order_status = delivery_order_status;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getFor_transferValue() {
        return for_transferValue;
    }

    public void setFor_transferValue(String for_transferValue) {
        this.for_transferValue = for_transferValue;
    }

    public String getAmount_cod_service() {
        return amount_cod_service;
    }

    public void setAmount_cod_service(String amount_cod_service) {
        this.amount_cod_service = amount_cod_service;
    }

    /**
     * Reads the stored total; it does not add up amount_hdf across orders or with hd_count.
     */
    public String getTotal_amount_hdf() {
        return total_amount_hdf;
    }

    public void setTotal_amount_hdf(String total_amount_hdf) {
        this.total_amount_hdf = total_amount_hdf;
    }

    public String getService_levelValue() {
        return service_levelValue;
    }

    public void setService_levelValue(String service_levelValue) {
        this.service_levelValue = service_levelValue;
    }

    public String getCurrent_dept_id() {
        return current_dept_id;
    }

    public void setCurrent_dept_id(String current_dept_id) {
        this.current_dept_id = current_dept_id;
    }

    public String getCod_statusValue() {
        return cod_statusValue;
    }

    public void setCod_statusValue(String cod_statusValue) {
        this.cod_statusValue = cod_statusValue;
    }

    public String getAmount_ots5_pt() {
        return amount_ots5_pt;
    }

    public void setAmount_ots5_pt(String amount_ots5_pt) {
        this.amount_ots5_pt = amount_ots5_pt;
    }

    public String getHd_count() {
        return hd_count;
    }

    public void setHd_count(String hd_count) {
        this.hd_count = hd_count;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getDisc_dept_typeValue() {
        return disc_dept_typeValue;
    }

    public void setDisc_dept_typeValue(String disc_dept_typeValue) {
        this.disc_dept_typeValue = disc_dept_typeValue;
    }

    public String getCurrent_lc_id() {
        return current_lc_id;
    }

    public void setCurrent_lc_id(String current_lc_id) {
        this.current_lc_id = current_lc_id;
    }

    public String getCreate_dept_name() {
        return create_dept_name;
    }

    public void setCreate_dept_name(String create_dept_name) {
        this.create_dept_name = create_dept_name;
    }

    public String getAmount_cod_serviceValue() {
        return amount_cod_serviceValue;
    }

    public void setAmount_cod_serviceValue(String amount_cod_serviceValue) {
        this.amount_cod_serviceValue = amount_cod_serviceValue;
    }

    public String getAmount_tf() {
        return amount_tf;
    }

    public void setAmount_tf(String amount_tf) {
        this.amount_tf = amount_tf;
    }

    public String getAmount_ots7_ptValue() {
        return amount_ots7_ptValue;
    }

    public void setAmount_ots7_ptValue(String amount_ots7_ptValue) {
        this.amount_ots7_ptValue = amount_ots7_ptValue;
    }

    public String getStandard_shf() {
        return standard_shf;
    }

    public void setStandard_shf(String standard_shf) {
        this.standard_shf = standard_shf;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getAmount_ots6_pt() {
        return amount_ots6_pt;
    }

    public void setAmount_ots6_pt(String amount_ots6_pt) {
        this.amount_ots6_pt = amount_ots6_pt;
    }

    public String getBill_prString_name() {
        return bill_prString_name;
    }

    public void setBill_prString_name(String bill_prString_name) {
        this.bill_prString_name = bill_prString_name;
    }

    public String getDisc_dept_type() {
        return disc_dept_type;
    }

    public void setDisc_dept_type(String disc_dept_type) {
        this.disc_dept_type = disc_dept_type;
    }

    public String getBusiness_mode() {
        return business_mode;
    }

    public void setBusiness_mode(String business_mode) {
        this.business_mode = business_mode;
    }

    public String getCreate_dept_id() {
        return create_dept_id;
    }

    public void setCreate_dept_id(String create_dept_id) {
        this.create_dept_id = create_dept_id;
    }

    public String getOrder_sales() {
        return order_sales;
    }

    public void setOrder_sales(String order_sales) {
        this.order_sales = order_sales;
    }

    public String getAmount_ots2_ptValue() {
        return amount_ots2_ptValue;
    }

    public void setAmount_ots2_ptValue(String amount_ots2_ptValue) {
        this.amount_ots2_ptValue = amount_ots2_ptValue;
    }

    public String getBill_brand_id() {
        return bill_brand_id;
    }

    public void setBill_brand_id(String bill_brand_id) {
        this.bill_brand_id = bill_brand_id;
    }

    public String getAmount_tfyj() {
        return amount_tfyj;
    }

    public void setAmount_tfyj(String amount_tfyj) {
        this.amount_tfyj = amount_tfyj;
    }

    public String getAmount_shf() {
        return amount_shf;
    }

    public void setAmount_shf(String amount_shf) {
        this.amount_shf = amount_shf;
    }

    public String getOrder_statusValue() {
        return order_statusValue;
    }

    public void setOrder_statusValue(String order_statusValue) {
        this.order_statusValue = order_statusValue;
    }

    public String getItem_type_json() {
        return item_type_json;
    }

    public void setItem_type_json(String item_type_json) {
        this.item_type_json = item_type_json;
    }

    public String getItem_kgs() {
        return item_kgs;
    }

    public void setItem_kgs(String item_kgs) {
        this.item_kgs = item_kgs;
    }

    public String getService_typeValue() {
        return service_typeValue;
    }

    public void setService_typeValue(String service_typeValue) {
        this.service_typeValue = service_typeValue;
    }

    public String getTransfer_status() {
        return transfer_status;
    }

    public void setTransfer_status(String transfer_status) {
        this.transfer_status = transfer_status;
    }

    public String getBill_area_code() {
        return bill_area_code;
    }

    public void setBill_area_code(String bill_area_code) {
        this.bill_area_code = bill_area_code;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getDisc_dept_id() {
        return disc_dept_id;
    }

    public void setDisc_dept_id(String disc_dept_id) {
        this.disc_dept_id = disc_dept_id;
    }

    public String getAmount_ots10() {
        return amount_ots10;
    }

    public void setAmount_ots10(String amount_ots10) {
        this.amount_ots10 = amount_ots10;
    }

    public String getAmount_bxf() {
        return amount_bxf;
    }

    public void setAmount_bxf(String amount_bxf) {
        this.amount_bxf = amount_bxf;
    }

    public String getAmount_ots8() {
        return amount_ots8;
    }

    public void setAmount_ots8(String amount_ots8) {
        this.amount_ots8 = amount_ots8;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getAmount_ots7() {
        return amount_ots7;
    }

    public void setAmount_ots7(String amount_ots7) {
        this.amount_ots7 = amount_ots7;
    }

    public String getAmount_ots9() {
        return amount_ots9;
    }

    public void setAmount_ots9(String amount_ots9) {
        this.amount_ots9 = amount_ots9;
    }

    public String getAmount_ots4_pt() {
        return amount_ots4_pt;
    }

    public void setAmount_ots4_pt(String amount_ots4_pt) {
        this.amount_ots4_pt = amount_ots4_pt;
    }

    public String getAmount_ots5_ptValue() {
        return amount_ots5_ptValue;
    }

    public void setAmount_ots5_ptValue(String amount_ots5_ptValue) {
        this.amount_ots5_ptValue = amount_ots5_ptValue;
    }

    public String getUnloader_count() {
        return unloader_count;
    }

    public void setUnloader_count(String unloader_count) {
        this.unloader_count = unloader_count;
    }

    public long getIns_time() {
        return ins_time;
    }

    public void setIns_time(long ins_time) {
        this.ins_time = ins_time;
    }

    public String getFor_delivery() {
        return for_delivery;
    }

    public void setFor_delivery(String for_delivery) {
        this.for_delivery = for_delivery;
    }

    public String getAmount_freight_ptValue() {
        return amount_freight_ptValue;
    }

    public void setAmount_freight_ptValue(String amount_freight_ptValue) {
        this.amount_freight_ptValue = amount_freight_ptValue;
    }

    public String getAmount_transfer_pt() {
        return amount_transfer_pt;
    }

    public void setAmount_transfer_pt(String amount_transfer_pt) {
        this.amount_transfer_pt = amount_transfer_pt;
    }

    public String getAmount_freight_pt() {
        return amount_freight_pt;
    }

    public void setAmount_freight_pt(String amount_freight_pt) {
        this.amount_freight_pt = amount_freight_pt;
    }

    public String getAmount_dff_pt() {
        return amount_dff_pt;
    }

    public void setAmount_dff_pt(String amount_dff_pt) {
        this.amount_dff_pt = amount_dff_pt;
    }

    public String getAmount_yj_pt() {
        return amount_yj_pt;
    }

    public void setAmount_yj_pt(String amount_yj_pt) {
        this.amount_yj_pt = amount_yj_pt;
    }

    public String getDisc_company_id() {
        return disc_company_id;
    }

    public void setDisc_company_id(String disc_company_id) {
        this.disc_company_id = disc_company_id;
    }

    public String getAmount_hdf() {
        return amount_hdf;
    }

    public void setAmount_hdf(String amount_hdf) {
        this.amount_hdf = amount_hdf;
    }

    /**
     * Returns the route as one unparsed String, exactly as it was set.
     */
    public String getOrder_route() {
        return order_route;
    }

    public void setOrder_route(String order_route) {
        this.order_route = order_route;
    }

    public String getCurrent_dept_name() {
        return current_dept_name;
    }

    public void setCurrent_dept_name(String current_dept_name) {
        this.current_dept_name = current_dept_name;
    }

    public String getAmount_jhf() {
        return amount_jhf;
    }

    public void setAmount_jhf(String amount_jhf) {
        this.amount_jhf = amount_jhf;
    }

    public String getDisc_lc_id() {
        return disc_lc_id;
    }

    public void setDisc_lc_id(String disc_lc_id) {
        this.disc_lc_id = disc_lc_id;
    }

    public String getDisc_dept_name() {
        return disc_dept_name;
    }

    public void setDisc_dept_name(String disc_dept_name) {
        this.disc_dept_name = disc_dept_name;
    }

    public String getUpd_user() {
        return upd_user;
    }

    public void setUpd_user(String upd_user) {
        this.upd_user = upd_user;
    }

    public String getAmount_cod_frt_stuff() {
        return amount_cod_frt_stuff;
    }

    public void setAmount_cod_frt_stuff(String amount_cod_frt_stuff) {
        this.amount_cod_frt_stuff = amount_cod_frt_stuff;
    }

    public String getAmount_ots2() {
        return amount_ots2;
    }

    public void setAmount_ots2(String amount_ots2) {
        this.amount_ots2 = amount_ots2;
    }

    public String getAmount_ots1() {
        return amount_ots1;
    }

    public void setAmount_ots1(String amount_ots1) {
        this.amount_ots1 = amount_ots1;
    }

    /**
     * Returns a primitive double. Put into a String beside a String amount, 12.0 prints as "12.0"
     * while a String field might hold "12", so displayed formats differ unless the caller formats
     * them.
     */
    public double getAmount_ots4() {
        return amount_ots4;
    }

    /**
     * Accepts any double, including negative values, NaN and infinities; no range check is made
     * before storing.
     */
    public void setAmount_ots4(double amount_ots4) {
        this.amount_ots4 = amount_ots4;
    }

    public String getAmount_ots3() {
        return amount_ots3;
    }

    public void setAmount_ots3(String amount_ots3) {
        this.amount_ots3 = amount_ots3;
    }

    public String getCurrent_dept_typeValue() {
        return current_dept_typeValue;
    }

    public void setCurrent_dept_typeValue(String current_dept_typeValue) {
        this.current_dept_typeValue = current_dept_typeValue;
    }

    public String getAmount_ots6() {
        return amount_ots6;
    }

    public void setAmount_ots6(String amount_ots6) {
        this.amount_ots6 = amount_ots6;
    }

    /**
     * Like amount_ots4, this gives 0.0 when unset, so an unset charge and a real zero charge look
     * alike.
     */
    public double getAmount_ots5() {
        return amount_ots5;
    }

    /**
     * Stores the double directly; callers coming from a String amount must parse it first, and a
     * parse failure happens in their code, not here.
     */
    public void setAmount_ots5(double amount_ots5) {
        this.amount_ots5 = amount_ots5;
    }

    public String getAmount_ots9_pt() {
        return amount_ots9_pt;
    }

    public void setAmount_ots9_pt(String amount_ots9_pt) {
        this.amount_ots9_pt = amount_ots9_pt;
    }

    public String getService_level() {
        return service_level;
    }

    public void setService_level(String service_level) {
        this.service_level = service_level;
    }

    public String getShipper_mobile() {
        return shipper_mobile;
    }

    public void setShipper_mobile(String shipper_mobile) {
        this.shipper_mobile = shipper_mobile;
    }

    public String getCurrent_area_code() {
        return current_area_code;
    }

    public void setCurrent_area_code(String current_area_code) {
        this.current_area_code = current_area_code;
    }

    public String getBusiness_typeValue() {
        return business_typeValue;
    }

    public void setBusiness_typeValue(String business_typeValue) {
        this.business_typeValue = business_typeValue;
    }

    /**
     * amount_bzf reads 0.0 until set, while getAmount_bzf_pt returns null in that same state.
     */
    public double getAmount_bzf() {
        return amount_bzf;
    }

    /**
     * Stores the double as given; amount_bzf_pt and amount_bzf_ptValue are not touched.
     */
    public void setAmount_bzf(double amount_bzf) {
        this.amount_bzf = amount_bzf;
    }

    public String getAmount_below_ptValue() {
        return amount_below_ptValue;
    }

    public void setAmount_below_ptValue(String amount_below_ptValue) {
        this.amount_below_ptValue = amount_below_ptValue;
    }

    public String getTotal_amount_tfyj() {
        return total_amount_tfyj;
    }

    public void setTotal_amount_tfyj(String total_amount_tfyj) {
        this.total_amount_tfyj = total_amount_tfyj;
    }

    /**
     * Returns 0 for a bean whose quantity was never set, since item_qty is a primitive int.
     */
    public int getItem_qty() {
        return item_qty;
    }

    /**
     * Stores any int, negative or zero included; nothing here checks the quantity against
     * item_json or item_kgs.
     */
    public void setItem_qty(int item_qty) {
        this.item_qty = item_qty;
    }

    public String getTransfer_statusValue() {
        return transfer_statusValue;
    }

    public void setTransfer_statusValue(String transfer_statusValue) {
        this.transfer_statusValue = transfer_statusValue;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getFree_status() {
        return free_status;
    }

    public void setFree_status(String free_status) {
        this.free_status = free_status;
    }

    public String getShipper_y_lati() {
        return shipper_y_lati;
    }

    public void setShipper_y_lati(String shipper_y_lati) {
        this.shipper_y_lati = shipper_y_lati;
    }

    public String getAmount_xfyj() {
        return amount_xfyj;
    }

    public void setAmount_xfyj(String amount_xfyj) {
        this.amount_xfyj = amount_xfyj;
    }

    public String getBill_company_id() {
        return bill_company_id;
    }

    public void setBill_company_id(String bill_company_id) {
        this.bill_company_id = bill_company_id;
    }

    public String getOrder_invoice_statusValue() {
        return order_invoice_statusValue;
    }

    public void setOrder_invoice_statusValue(String order_invoice_statusValue) {
        this.order_invoice_statusValue = order_invoice_statusValue;
    }

    /**
     * Returns the rate text as stored; the bean never applies it to amount_bxf.
     */
    public String getAmount_bxf_rate() {
        return amount_bxf_rate;
    }

    public void setAmount_bxf_rate(String amount_bxf_rate) {
        this.amount_bxf_rate = amount_bxf_rate;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    /**
     * Returns the count as a String; a caller must parse it, and an empty or null value is passed
     * back unchanged.
     */
    public String getSign_prString_count() {
        return sign_prString_count;
    }

    public void setSign_prString_count(String sign_prString_count) {
        this.sign_prString_count = sign_prString_count;
    }

    public String getService_productValue() {
        return service_productValue;
    }

    public void setService_productValue(String service_productValue) {
        this.service_productValue = service_productValue;
    }

    public String getAmount_cod_stuff() {
        return amount_cod_stuff;
    }

    public void setAmount_cod_stuff(String amount_cod_stuff) {
        this.amount_cod_stuff = amount_cod_stuff;
    }

    public String getTotal_amount_kf() {
        return total_amount_kf;
    }

    public void setTotal_amount_kf(String total_amount_kf) {
        this.total_amount_kf = total_amount_kf;
    }

    public String getService_attribute() {
        return service_attribute;
    }

    public void setService_attribute(String service_attribute) {
        this.service_attribute = service_attribute;
    }

    public String getDelivery_distance() {
        return delivery_distance;
    }

    public void setDelivery_distance(String delivery_distance) {
        this.delivery_distance = delivery_distance;
    }

    public String getFor_receive() {
        return for_receive;
    }

    public void setFor_receive(String for_receive) {
        this.for_receive = for_receive;
    }

    public String getAmount_dff_ptValue() {
        return amount_dff_ptValue;
    }

    public void setAmount_dff_ptValue(String amount_dff_ptValue) {
        this.amount_dff_ptValue = amount_dff_ptValue;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getBill_dept_name() {
        return bill_dept_name;
    }

    public void setBill_dept_name(String bill_dept_name) {
        this.bill_dept_name = bill_dept_name;
    }

    public String getAmount_below_pt() {
        return amount_below_pt;
    }

    public void setAmount_below_pt(String amount_below_pt) {
        this.amount_below_pt = amount_below_pt;
    }

    public String getAmount_ots8_ptValue() {
        return amount_ots8_ptValue;
    }

    public void setAmount_ots8_ptValue(String amount_ots8_ptValue) {
        this.amount_ots8_ptValue = amount_ots8_ptValue;
    }

    /**
     * Returns only the id; bill_dept_name is kept apart and is not guaranteed to match it.
     */
    public String getBill_dept_id() {
        return bill_dept_id;
    }

    public void setBill_dept_id(String bill_dept_id) {
        this.bill_dept_id = bill_dept_id;
    }

    public String getMd_profit() {
        return md_profit;
    }

    /**
     * Stores the text without parsing; disc_profit and every fee field keep their values.
     */
    public void setMd_profit(String md_profit) {
        this.md_profit = md_profit;
    }
}
