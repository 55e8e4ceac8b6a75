/*
 * Serves both as a container, whose list holds records, and as the record type itself. handleList
 * splits each record carrying both a bonus and a coin amount into two single-amount entries typed
 * 1 and 2. A type-2 entry keeps its amount in bonus, not coin, so both kinds are read through
 * bonus and bonus_get and told apart by type.
 */
package com.pack.homeaccess.android.entity;

import java.util.ArrayList;
import java.util.List;

public class BonusCoinEntity {
    /**
     * The list has the same class as its elements. handleList copies neither this list nor coin or
     * open into its output entries.
     */
    private List<BonusCoinEntity> list;
    private String coin;
    private String bonus;
    private int bonus_get;
    private int coin_get;
    private String time;
    private String order_sn;
    private int type;
    private int id;

    private String coinlit;
    private String coinday;
    private String redlit;
    private String redday;
    private String open;


    public List<BonusCoinEntity> getList() {
        return list;
    }

    public void setList(List<BonusCoinEntity> list) {
        this.list = list;
    }

    /**
     * Builds a new list and leaves the input untouched; the input list must be non-null. For each
     * record it adds a type-1 entry and then a type-2 entry, each keeping the record's id, time
     * and order_sn. With isRed false every entry is kept, so 3 records give 6 entries in record
     * order. With isRed true only entries whose bonus_get is 0 remain. For example, a record with
     * bonus_get 1 and coin_get 0 yields only its type-2 entry.
     */
    public static ArrayList<BonusCoinEntity> handleList(ArrayList<BonusCoinEntity> list, boolean isRed) {
        ArrayList<BonusCoinEntity> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BonusCoinEntity redBonusCoinEntity = new BonusCoinEntity();
            redBonusCoinEntity.setId(list.get(i).getId());
            redBonusCoinEntity.setType(1);
            redBonusCoinEntity.setBonus(list.get(i).getBonus());
            redBonusCoinEntity.setBonus_get(list.get(i).getBonus_get());
            redBonusCoinEntity.setTime(list.get(i).getTime());
            redBonusCoinEntity.setOrder_sn(list.get(i).getOrder_sn());
            redBonusCoinEntity.setRedday(list.get(i).getRedday());
            redBonusCoinEntity.setRedlit(list.get(i).getRedlit());
            if (isRed) {
                if (redBonusCoinEntity.getBonus_get() == 0) {
                    arrayList.add(redBonusCoinEntity);
                }
            } else {
                arrayList.add(redBonusCoinEntity);
            }
            BonusCoinEntity coinBonusCoinEntity = new BonusCoinEntity();
            coinBonusCoinEntity.setId(list.get(i).getId());
            coinBonusCoinEntity.setType(2);
            // Reusing bonus for the coin amount lets one field hold either kind. The type-2
            // entry's own coin field stays null, and coin_get is carried over as its bonus_get.
            coinBonusCoinEntity.setBonus(list.get(i).getCoin());
            coinBonusCoinEntity.setBonus_get(list.get(i).getCoin_get());
            coinBonusCoinEntity.setTime(list.get(i).getTime());
            coinBonusCoinEntity.setOrder_sn(list.get(i).getOrder_sn());
            coinBonusCoinEntity.setCoinlit(list.get(i).getCoinlit());
            coinBonusCoinEntity.setCoinday(list.get(i).getCoinday());
            if (isRed) {
                if (coinBonusCoinEntity.getBonus_get() == 0) {
                    arrayList.add(coinBonusCoinEntity);
                }
            } else {
                arrayList.add(coinBonusCoinEntity);
            }
        }

        return arrayList;
    }

    public String getRedlit() {
        return redlit;
    }

    public void setRedlit(String redlit) {
        this.redlit = redlit;
    }

    public String getCoinlit() {
        return coinlit;
    }

    public void setCoinlit(String coinlit) {
        this.coinlit = coinlit;
    }

    public String getCoinday() {
        return coinday;
    }

    public void setCoinday(String coinday) {
        this.coinday = coinday;
    }

    public String getRedday() {
        return redday;
    }

    public void setRedday(String redday) {
        this.redday = redday;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public int getBonus_get() {
        return bonus_get;
    }

    public void setBonus_get(int bonus_get) {
        this.bonus_get = bonus_get;
    }

    public int getCoin_get() {
        return coin_get;
    }

    public void setCoin_get(int coin_get) {
        this.coin_get = coin_get;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
